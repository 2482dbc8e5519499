/*
 * Names a TypeToken for HashMap<String, Any>, so Gson keeps the key and value types.
 */
package cn.wandersnail.internal.api

import com.google.gson.reflect.TypeToken

internal class LoginParamsTypeToken : TypeToken<HashMap<String, Any>>() {
}
