// Stand-in for the ByteDance effect platform's (com.ss.ugc.effectplatform) provider effect page (plain data; no member is used).
package com.ss.ugc.effectplatform.model;

public class ProviderEffectModel {
}
