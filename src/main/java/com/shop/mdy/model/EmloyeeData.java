/*
 * Holds one employee's record as plain mutable fields: identity, login and token values, contact
 * details, payroll amounts, attendance and star periods, office, role and company membership, plus
 * request markers such as a new password, an action type or a returned flag. Every value except
 * one list is a String, so dates, amounts and counts travel as text and any parsing is left to the
 * caller. The class does no checking or computing of its own. Each setter stores its argument
 * unchanged and each getter hands it back, so an instance is only as consistent as the code that
 * fills it.
 */
package com.shop.mdy.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable through the marker interface alone, so serialization writes every field, the
 * password, newPassword and both tokens included. The list in goodsTypeSelectId only serializes if
 * the list object the caller supplied is itself Serializable.
 */
public class EmloyeeData implements Serializable{
	
    //用户推荐人ID
    private String parentId;
   //用户推荐人ID列表
    private String parentIds;

    //公众号Code
    private String wechatCode;

    //微信ID
    private String wechatId;

    //登录名
	private String loginName;

	//密码
	private String password;

	//No
	private String no;

	//姓名
	private String name;

	//职务
	private String duty;

	//职务ID
	private String dutyId;

	//邮箱
	private String email;

	//电话
	private String phone;

	//手机
	private String mobile;

    //用户类型
    private String userType;

    //头像路径
    private String picPath;

	//二维码路径
	private String qrcodePath;

	//鉴权码
	private String appToken;

    //鉴权码
    private String sysToken;

	//创建者
	private String createName;

	//创建日期
	private String createDate;

	//更新者
	private String updateName;

	//更新日期
	private String updateDate;

	//创建者
	private String createId;

	//更新者
	private String updateId;

	//QQ
	private String qq;

    //hobbies
	private String hobbies;

    //昵称
    private String nickName;

    //QQ ID
    private String qqId;

    //address
	private String address;

	//Birthday
	private String birthday;

	//entryDate
	private String entryDate;

	//quitDate
	private String quitDate;

	//备注信息
	private String remarks;
	/**
	 * Stored beside idCodePath with nothing linking the two, so keeping the path in step with the
	 * code is up to whoever sets them.
	 */
	private String idCode;
	private String idCodePath;

    /**
     * A free-form String marker; no constants here define its allowed values, so the accepted set
     * lives with the code that reads it.
     */
    private String actionType;


    //员工工资 basicSalary
	private String basicSalary;

	//postAllowance
	private String postAllowance;

	//mealAllowance
	private String mealAllowance;

	//trafficeAllowance
	private String trafficeAllowance;

	//telAllowance
	private String telAllowance;

	//seniorityAllowance
	private String seniorityAllowance;

	//otherAllowance
	private String otherAllowance;

	//totalAllowance
	private String totalAllowance;

	/**
	 * Held as text like the allowance fields. Nothing here ties it to seniorityAllowance or
	 * entryDate, so each must be set on its own.
	 */
	private String seniorityYears;

	//isCommission
	private String isCommission;

	/**
	 * Kept as text with no fixed set of values in this class; it is independent of level further
	 * down.
	 */
	private String customerLevel;

	/**
	 * Separate from userStatus and status; setting one leaves the others unchanged.
	 */
	private String customerStatus;
	//职务职位
	private String job;
	//用户状态
	private String userStatus;
	//银行账号
	private String bankAccount;
	//银行名称
	private String bankName;
	//银行账号人姓名
	private String bankAccountName;
	//时间段终止
	private String endDate;
	/**
	 * Paired with starStartDate and starEndDate below. The class does not check that both dates
	 * are present or that the start comes before the end.
	 */
	private String starId;
	//时间段结束
	private String  starEndDate;
	//时间段开始
	private String starStartDate;

	//考勤
	private String isAttendance;

	/**
	 * A number carried as text, so a caller doing arithmetic must parse it and handle null or
	 * non-numeric input.
	 */
	private String points;
	//拜访计划
	private String visitPlan;
	//拜访计划lstString
	private String lstString;

	//商品分类：goodsTypeIds
	private String goodsTypeIds;
	//商品type：goodsTypeNames
	private String goodsTypeNames;
	//年假天数：
	private String vacationDays;
	//年假类型：
	private String vacationType;
	/**
	 * Plain text with no parsing here; it is stored and returned exactly as given.
	 */
	private String browser;

	/*====================官网相关=====================*/
	//登陆IP
	private String loginIp;
	//登陆IP
	private String oldLoginIp;
	//登陆时间
	private String loginDate;
	//登陆时间
	private String oldLoginDate;
	//MAC地址
	private String macAddr;
	/**
	 * Separate from customerLevel above; neither value is derived from the other.
	 */
	private String level;
	/**
	 * A single String; any structure inside it is up to the code that builds and reads it.
	 */
	private String userInfo;

	//岗位
	private String office;
	//归属岗位ID
	private String officeId;
    // officeIds
    private String officeIds;
	//归属岗位名称
	private String officeName;

    //归属岗位名称
    private String officeNames;

	//角色Ids
	private String roleIds;

    //角色名称
    private String roleNames;

	//归属公司
	private String companyId;
	//归属公司名称
	private String companyName;
	//归属公司Code
	private String companyCode;

    //姓名首字母
    private String pinyin;
    //姓名全拼
    private String fullpinyin;

    //商品分类选中ID
    private List<String> goodsTypeSelectId;
    //操作标记:修改密码-newPassword
    private String newPassword;
    //返回标记:修改密码-statusCode
    private String backFlag;
    //用户区域岗位列表
    private String userOfficeList;
    //用户区域岗位列表
    private String userOfficeMap;
    //标星员工ID
    private String userIds;
    /**
     * Despite the lst prefix these three are single Strings, not Lists. Only goodsTypeSelectId is
     * a real List, so several ids here must be packed into one text value by the caller.
     */
    private String lstGoodsTypeId;
    private String lstUserRelationship;
    private String idList;
    //操作标记:区域过期未处理员工数量
    private String remindUserOfficeCount;
    //分管用户岗位范围
    private String separateOfficeIds;
    //分管用户岗位范围
    private String lstSeparate;




    /**
     * Getters from here down return the field as it stands; a field that was never set comes back
     * null.
     */
    public String getParentId() {
        return parentId;
    }

    public String getParentIds() {
        return parentIds;
    }

    public String getWechatCode() {
        return wechatCode;
    }

    public String getWechatId() {
        return wechatId;
    }

    public String getLoginName() {
        return loginName;
    }

    /**
     * Returns the stored value exactly as set; no masking or hashing happens in this class.
     */
    public String getPassword() {
        return password;
    }

    public String getNo() {
        return no;
    }

    public String getName() {
        return name;
    }

    public String getDuty() {
        return duty;
    }

    public String getDutyId() {
        return dutyId;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUserType() {
        return userType;
    }

    public String getPicPath() {
        return picPath;
    }

    public String getQrcodePath() {
        return qrcodePath;
    }

    /**
     * appToken and sysToken are two separate fields with no link between them; setting one never
     * touches the other.
     */
    public String getAppToken() {
        return appToken;
    }

    public String getSysToken() {
        return sysToken;
    }

    public String getCreateName() {
        return createName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getUpdateName() {
        return updateName;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getCreateId() {
        return createId;
    }

    public String getUpdateId() {
        return updateId;
    }

    public String getQq() {
        return qq;
    }

    public String getHobbies() {
        return hobbies;
    }

    public String getNickName() {
        return nickName;
    }

    public String getQqId() {
        return qqId;
    }

    public String getAddress() {
        return address;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public String getQuitDate() {
        return quitDate;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getIdCode() {
        return idCode;
    }

    public String getIdCodePath() {
        return idCodePath;
    }

    public String getActionType() {
        return actionType;
    }

    public String getBasicSalary() {
        return basicSalary;
    }

    public String getPostAllowance() {
        return postAllowance;
    }

    public String getMealAllowance() {
        return mealAllowance;
    }

    public String getTrafficeAllowance() {
        return trafficeAllowance;
    }

    public String getTelAllowance() {
        return telAllowance;
    }

    public String getSeniorityAllowance() {
        return seniorityAllowance;
    }

    public String getOtherAllowance() {
        return otherAllowance;
    }

    /**
     * Returns the stored text only. It is not summed from the other allowance fields, so a caller
     * who changes one allowance must also set this one if the two should agree.
     */
    public String getTotalAllowance() {
        return totalAllowance;
    }

    public String getSeniorityYears() {
        return seniorityYears;
    }

    public String getIsCommission() {
        return isCommission;
    }

    public String getCustomerLevel() {
        return customerLevel;
    }

    public String getCustomerStatus() {
        return customerStatus;
    }

    public String getJob() {
        return job;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankAccountName() {
        return bankAccountName;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getStarId() {
        return starId;
    }

    public String getStarEndDate() {
        return starEndDate;
    }

    public String getStarStartDate() {
        return starStartDate;
    }

    public String getIsAttendance() {
        return isAttendance;
    }

    public String getPoints() {
        return points;
    }

    public String getVisitPlan() {
        return visitPlan;
    }

    public String getLstString() {
        return lstString;
    }

    public String getGoodsTypeIds() {
        return goodsTypeIds;
    }

    public String getGoodsTypeNames() {
        return goodsTypeNames;
    }

    public String getVacationDays() {
        return vacationDays;
    }

    public String getVacationType() {
        return vacationType;
    }

    public String getBrowser() {
        return browser;
    }

    /**
     * loginIp and oldLoginIp are independent. Nothing here moves the current value into the old
     * one when a new login is recorded, so that hand-off must be done by the caller, and the same
     * holds for loginDate and oldLoginDate.
     */
    public String getLoginIp() {
        return loginIp;
    }

    public String getOldLoginIp() {
        return oldLoginIp;
    }

    public String getLoginDate() {
        return loginDate;
    }

    public String getOldLoginDate() {
        return oldLoginDate;
    }

    public String getMacAddr() {
        return macAddr;
    }

    public String getLevel() {
        return level;
    }

    public String getUserInfo() {
        return userInfo;
    }

    public String getOffice() {
        return office;
    }

    /**
     * officeId and officeIds are set apart; storing the plural form does not update the single id,
     * and officeName and officeNames behave the same way.
     */
    public String getOfficeId() {
        return officeId;
    }

    public String getOfficeIds() {
        return officeIds;
    }

    public String getOfficeName() {
        return officeName;
    }

    public String getOfficeNames() {
        return officeNames;
    }

    /**
     * Role ids come back as one String, with no splitting or ordering applied.
     */
    public String getRoleIds() {
        return roleIds;
    }

    public String getRoleNames() {
        return roleNames;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    /**
     * Nothing here derives pinyin or fullpinyin from name, so both can fall out of step if only
     * name is updated.
     */
    public String getPinyin() {
        return pinyin;
    }

    public String getFullpinyin() {
        return fullpinyin;
    }

    /**
     * Returns the same list object held in the field, not a copy, so changes made through the
     * returned list change this object too; null if the setter was never called.
     */
    public List<String> getGoodsTypeSelectId() {
        return goodsTypeSelectId;
    }

    /**
     * Kept apart from password; the class never copies one into the other.
     */
    public String getNewPassword() {
        return newPassword;
    }

    public String getBackFlag() {
        return backFlag;
    }

    public String getUserOfficeList() {
        return userOfficeList;
    }

    public String getUserOfficeMap() {
        return userOfficeMap;
    }

    public String getUserIds() {
        return userIds;
    }

    public String getLstGoodsTypeId() {
        return lstGoodsTypeId;
    }

    public String getLstUserRelationship() {
        return lstUserRelationship;
    }

    public String getIdList() {
        return idList;
    }

    /**
     * A count held as text; callers must parse it and deal with null or non-numeric values
     * themselves.
     */
    public String getRemindUserOfficeCount() {
        return remindUserOfficeCount;
    }

    public String getSeparateOfficeIds() {
        return separateOfficeIds;
    }

    public String getLstSeparate() {
        return lstSeparate;
    }

    /**
     * Each setter from here down assigns its argument directly, so null and empty strings are
     * accepted and replace any earlier value.
     */
    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setParentIds(String parentIds) {
        this.parentIds = parentIds;
    }

    public void setWechatCode(String wechatCode) {
        this.wechatCode = wechatCode;
    }

    public void setWechatId(String wechatId) {
        this.wechatId = wechatId;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public void setDutyId(String dutyId) {
        this.dutyId = dutyId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public void setQrcodePath(String qrcodePath) {
        this.qrcodePath = qrcodePath;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    public void setSysToken(String sysToken) {
        this.sysToken = sysToken;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setUpdateName(String updateName) {
        this.updateName = updateName;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public void setUpdateId(String updateId) {
        this.updateId = updateId;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setHobbies(String hobbies) {
        this.hobbies = hobbies;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setQqId(String qqId) {
        this.qqId = qqId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public void setQuitDate(String quitDate) {
        this.quitDate = quitDate;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }

    public void setIdCodePath(String idCodePath) {
        this.idCodePath = idCodePath;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setBasicSalary(String basicSalary) {
        this.basicSalary = basicSalary;
    }

    public void setPostAllowance(String postAllowance) {
        this.postAllowance = postAllowance;
    }

    public void setMealAllowance(String mealAllowance) {
        this.mealAllowance = mealAllowance;
    }

    public void setTrafficeAllowance(String trafficeAllowance) {
        this.trafficeAllowance = trafficeAllowance;
    }

    public void setTelAllowance(String telAllowance) {
        this.telAllowance = telAllowance;
    }

    public void setSeniorityAllowance(String seniorityAllowance) {
        this.seniorityAllowance = seniorityAllowance;
    }

    public void setOtherAllowance(String otherAllowance) {
        this.otherAllowance = otherAllowance;
    }

    public void setTotalAllowance(String totalAllowance) {
        this.totalAllowance = totalAllowance;
    }

    public void setSeniorityYears(String seniorityYears) {
        this.seniorityYears = seniorityYears;
    }

    public void setIsCommission(String isCommission) {
        this.isCommission = isCommission;
    }

    public void setCustomerLevel(String customerLevel) {
        this.customerLevel = customerLevel;
    }

    public void setCustomerStatus(String customerStatus) {
        this.customerStatus = customerStatus;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankAccountName(String bankAccountName) {
        this.bankAccountName = bankAccountName;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setStarId(String starId) {
        this.starId = starId;
    }

    public void setStarEndDate(String starEndDate) {
        this.starEndDate = starEndDate;
    }

    public void setStarStartDate(String starStartDate) {
        this.starStartDate = starStartDate;
    }

    public void setIsAttendance(String isAttendance) {
        this.isAttendance = isAttendance;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public void setVisitPlan(String visitPlan) {
        this.visitPlan = visitPlan;
    }

    public void setLstString(String lstString) {
        this.lstString = lstString;
    }

    public void setGoodsTypeIds(String goodsTypeIds) {
        this.goodsTypeIds = goodsTypeIds;
    }

    public void setGoodsTypeNames(String goodsTypeNames) {
        this.goodsTypeNames = goodsTypeNames;
    }

    public void setVacationDays(String vacationDays) {
        this.vacationDays = vacationDays;
    }

    public void setVacationType(String vacationType) {
        this.vacationType = vacationType;
    }

    public void setBrowser(String browser) {
        this.browser = browser;
    }

    /**
     * Overwrites only loginIp; if the previous address should be kept, setOldLoginIp must be
     * called with it first.
     */
    public void setLoginIp(String loginIp) {
        this.loginIp = loginIp;
    }

    public void setOldLoginIp(String oldLoginIp) {
        this.oldLoginIp = oldLoginIp;
    }

    public void setLoginDate(String loginDate) {
        this.loginDate = loginDate;
    }

    public void setOldLoginDate(String oldLoginDate) {
        this.oldLoginDate = oldLoginDate;
    }

    public void setMacAddr(String macAddr) {
        this.macAddr = macAddr;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }

    public void setOffice(String office) {
        this.office = office;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public void setOfficeIds(String officeIds) {
        this.officeIds = officeIds;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public void setOfficeNames(String officeNames) {
        this.officeNames = officeNames;
    }

    public void setRoleIds(String roleIds) {
        this.roleIds = roleIds;
    }

    public void setRoleNames(String roleNames) {
        this.roleNames = roleNames;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setFullpinyin(String fullpinyin) {
        this.fullpinyin = fullpinyin;
    }

    /**
     * Keeps the caller's list reference without copying, so later changes to that list show up
     * here.
     */
    public void setGoodsTypeSelectId(List<String> goodsTypeSelectId) {
        this.goodsTypeSelectId = goodsTypeSelectId;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setBackFlag(String backFlag) {
        this.backFlag = backFlag;
    }

    public void setUserOfficeList(String userOfficeList) {
        this.userOfficeList = userOfficeList;
    }

    public void setUserOfficeMap(String userOfficeMap) {
        this.userOfficeMap = userOfficeMap;
    }

    public void setUserIds(String userIds) {
        this.userIds = userIds;
    }

    public void setLstGoodsTypeId(String lstGoodsTypeId) {
        this.lstGoodsTypeId = lstGoodsTypeId;
    }

    public void setLstUserRelationship(String lstUserRelationship) {
        this.lstUserRelationship = lstUserRelationship;
    }

    public void setIdList(String idList) {
        this.idList = idList;
    }

    public void setRemindUserOfficeCount(String remindUserOfficeCount) {
        this.remindUserOfficeCount = remindUserOfficeCount;
    }

    public void setSeparateOfficeIds(String separateOfficeIds) {
        this.separateOfficeIds = separateOfficeIds;
    }

    public void setLstSeparate(String lstSeparate) {
        this.lstSeparate = lstSeparate;
    }

    /**
     * Declared so an empty instance can be made and filled through the setters; all fields start
     * null.
     */
    public EmloyeeData() {
    }

    /**
     * These accessors use fields declared at the end of the class. Java lets methods refer to
     * instance fields declared further down, so the order has no effect on behaviour.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getStartLevelName() {
        return startLevelName;
    }

    public void setStartLevelName(String startLevelName) {
        this.startLevelName = startLevelName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Declared last, but like every other field it is set to null when the constructor runs.
     */
    private String id;
    /**
     * No default is given, so this stays null until set, and callers must tell that case apart
     * from any explicit flag value.
     */
    private String delFlag;
    // 用户ID
    private String userId;
    // 用户名
    private String username;
    private String sex;
    private String startLevelName;
    /**
     * Independent of userStatus and customerStatus; none of the three is copied from another.
     */
    private String status;



}
