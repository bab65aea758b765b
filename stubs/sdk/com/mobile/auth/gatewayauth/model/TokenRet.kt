/*
 * Stand-in for Aliyun number authentication's result (com.mobile.auth.gatewayauth.model), a
 * carrier sign-in service that is not rebuilt: see PhoneNumberAuthHelper.
 */
package com.mobile.auth.gatewayauth.model

import com.google.gson.Gson

class TokenRet(val code: String?, val msg: String?) {
    companion object {
        private val gson = Gson()

        @JvmStatic
        fun fromJson(json: String): TokenRet = gson.fromJson(json, TokenRet::class.java)

        /** The answer of a phone with no carrier login. */
        internal fun failure(): String = gson.toJson(TokenRet("600008", "carrier login is not available"))
    }
}
