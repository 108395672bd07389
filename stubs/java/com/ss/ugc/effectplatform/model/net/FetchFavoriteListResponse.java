// Stand-in for the ByteDance effect platform's (com.ss.ugc.effectplatform) favourite list response (plain data; no member is used).
package com.ss.ugc.effectplatform.model.net;

public class FetchFavoriteListResponse {
}
