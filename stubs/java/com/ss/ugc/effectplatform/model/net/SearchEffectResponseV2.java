// Stand-in for the ByteDance effect platform's (com.ss.ugc.effectplatform) effect search response, version 2 (plain data; no member is used).
package com.ss.ugc.effectplatform.model.net;

public class SearchEffectResponseV2 {
}
