// Stand-in for an internal type of the Qiyu customer-service SDK (com.qiyukf.unicorn), used only as a parameter type.
package com.qiyukf.unicorn.ui.a;

public class b {
}
