// Stand-in for the channel SDK's SubmitExtraDataParams, which can't be had here: the role data that setData is given.
package com.zhangyu.integrate.bean;

public class SubmitExtraDataParams {
    private int submitType;
    private int roleLevel;
    private String roleId;
    private String roleName;
    private int roleVIPLevel;
    private int roleBalance;
    private String serverId;
    private String serverName;
    private String society;
    private String rExInfo;

    public void setSubmitType(int submitType) {
        this.submitType = submitType;
    }

    public int getSubmitType() {
        return submitType;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleVIPLevel(int roleVIPLevel) {
        this.roleVIPLevel = roleVIPLevel;
    }

    public int getRoleVIPLevel() {
        return roleVIPLevel;
    }

    public void setRoleBalance(int roleBalance) {
        this.roleBalance = roleBalance;
    }

    public int getRoleBalance() {
        return roleBalance;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getServerName() {
        return serverName;
    }

    public void setSociety(String society) {
        this.society = society;
    }

    public String getSociety() {
        return society;
    }

    public void setrExInfo(String rExInfo) {
        this.rExInfo = rExInfo;
    }

    public String getrExInfo() {
        return rExInfo;
    }
}
