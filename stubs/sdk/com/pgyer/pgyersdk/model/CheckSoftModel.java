// Stand-in for the Pgyer SDK's CheckSoftModel (com.pgyer.pgyersdk), which no registry serves: the
// newest build as the upgrade check reports it; the stand-in only ever reports the installed one.
package com.pgyer.pgyersdk.model;

public class CheckSoftModel {
    private final String buildVersionNo;
    private final String buildVersion;

    public CheckSoftModel(String buildVersionNo, String buildVersion) {
        this.buildVersionNo = buildVersionNo;
        this.buildVersion = buildVersion;
    }

    public String getBuildVersionNo() {
        return buildVersionNo;
    }

    public String getBuildVersion() {
        return buildVersion;
    }

    public boolean isBuildHaveNewVersion() {
        return false;
    }

    public String getDownloadURL() {
        return "";
    }

    public String getBuildUpdateDescription() {
        return "";
    }

    public boolean isNeedForceUpdate() {
        return false;
    }
}
