// Stand-in for the ByteDance effect platform's (com.ss.ugc.effectplatform) category page of effects (plain data; no member is used).
package com.ss.ugc.effectplatform.model;

public class CategoryPageModel {
}
