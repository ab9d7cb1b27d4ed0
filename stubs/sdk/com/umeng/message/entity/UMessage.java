// Stand-in for UMeng push's UMessage (com.umeng.message), which no registry serves: one pushed
// message; display_type "custom" is a message for the app, anything else a notification.
package com.umeng.message.entity;

import java.util.HashMap;
import java.util.Map;

public class UMessage {
    public String display_type = "notification";
    public String title = "";
    public String content = "";
    public String custom = "";
    public Map<String, String> extra = new HashMap<>();
}
