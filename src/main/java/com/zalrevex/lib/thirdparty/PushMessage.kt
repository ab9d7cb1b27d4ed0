/*
 * Immutable value holding title, content, custom text and string extras, compared field by field.
 */
package com.zalrevex.lib.thirdparty

data class PushMessage(
    val title:String,
    val content:String,
    val custom:String,
    val extra:Map<String,String>,
)
