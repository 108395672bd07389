// Stand-in for an internal type of the Qiyu customer-service SDK (com.qiyukf.unicorn), used only as a parameter type.
package com.qiyukf.unicorn.g;

public class j {
}
