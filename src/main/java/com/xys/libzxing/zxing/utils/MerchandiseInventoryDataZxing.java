/*
 * Holds one goods record for stock and sales screens. It carries identifiers, warehouse and unit
 * data, quantities and prices kept as text, several boolean flags, and lists of attached gift,
 * coupon, screen-protection, security and serial-number add-on items. Nearly every member is a
 * plain getter and setter pair over a private field, so the object is filled field by field and
 * read back the same way. A few getters build display text by joining a name or type with the spec
 * and color labels, using two spaces between parts. Equality and hashing rest only on color,
 * warehouse id and goods id.
 */
package com.xys.libzxing.zxing.utils;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class MerchandiseInventoryDataZxing implements Serializable {

    /**
     * beginDate and endDate are held as long values, while createDate and dateDay are kept as
     * strings, so the two groups need different handling when compared or formatted.
     */
    private long beginDate;
    /**
     * Quantities such as changeQty, maxQty, receiptQty and stockQty, and every price field, are
     * stored as text; callers must parse them before doing arithmetic, and nothing here checks
     * that they hold numbers.
     */
    private String changeQty;
    private String companyCode;
    private String costPrice;
    private String createDate;
    private String dateDay;
    private long endDate;
    private String goodsCode;
    private String goodsId;
    private String goodsName;
    private String goodsType;
    private String id;
    /**
     * imei is not part of equals or hashCode, so two records that differ only in serial number are
     * treated as the same entry.
     */
    private String imei;
    private String isAssist;
    private String isImeiAssist;
    private String lastPrice;
    private String maxQty;
    private String officeId;
    private String overdueType;
    private String queryType;
    private String receiptQty;
    private String receiveStutas;
    private String remarks;
    private String salesPrice1;
    private String salesPrice2;
    private String salesPrice3;
    private String salesType;
    private String status;
    /**
     * stockNum is numeric while stockQty is text; each has its own setter and nothing here keeps
     * them in step.
     */
    private double stockNum;
    private String stockQty;
    private String unitId;
    private String unitName;
    private String unitPrice;
    private String warehouseId;
    /**
     * The list fields keep whatever reference the setter received, and their getters return that
     * same list, so changes a caller makes to a returned list show up in this object; they stay
     * null until set.
     */
    private List<GiveawayItemsBean> giveawayItems;
    /**
     * wsvcItems holds UseCouponData entries, whose equality rests on couponCode alone, so contains
     * or remove on this list matches coupons by code.
     */
    private List<UseCouponData> wsvcItems;

    private String insuranceType;
    /**
     * The boolean flags ischeked, isVouchers, hasCoupon, hasSecurityItems and isOrderCoupon all
     * start false when the object is created and change only through their setters.
     */
    private boolean ischeked;
    private boolean isVouchers;
    private boolean hasCoupon; //是否是优惠券
    private String colorLabel;
    private String specLabel;
    private String name;
    private String spec;
    private String showPrice;
    private String couponDesc;
    private String couponType;
    private String showCouponDesc;
    private String unitPriceTemp;
    private String totalPrice;
    private String salesedId;
    private String color;
    /**
     * hasSecurityItems is a separate flag from the securityItems list; setting one does not update
     * the other.
     */
    private boolean hasSecurityItems;

    private String assistNum;
    /**
     * useNum is a double whereas assistNum beside it is text, so they are read and parsed
     * differently.
     */
    private double useNum;

    private String couponName;
    private String couponTypeName;
    private boolean isOrderCoupon;
    private String imeiFlag;
    private List<GiveawayItemsBean> screensaverItems;//屏幕保护数据

    private List<GiveawayItemsBean> securityItems; //安防数据
    private List<ImeiAssistItems> imeiAssistItems; //序列号附加险
    private String type;
    /**
     * warehouseName has a getter but no setter in this class, so it keeps its default null unless
     * something writes the field directly.
     */
    private String warehouseName;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public List<ImeiAssistItems> getImeiAssistItems() {
        return imeiAssistItems;
    }

    public void setImeiAssistItems(List<ImeiAssistItems> imeiAssistItems) {
        this.imeiAssistItems = imeiAssistItems;
    }

    public List<GiveawayItemsBean> getSecurityItems() {
        return securityItems;
    }

    public void setSecurityItems(List<GiveawayItemsBean> securityItems) {
        this.securityItems = securityItems;
    }

    public List<GiveawayItemsBean> getScreensaverItems() {
        return screensaverItems;
    }

    public void setScreensaverItems(List<GiveawayItemsBean> screensaverItems) {
        this.screensaverItems = screensaverItems;
    }

    public boolean isOrderCoupon() {
        return isOrderCoupon;
    }

    public void setOrderCoupon(boolean orderCoupon) {
        isOrderCoupon = orderCoupon;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getCouponTypeName() {
        return couponTypeName;
    }

    public void setCouponTypeName(String couponTypeName) {
        this.couponTypeName = couponTypeName;
    }

    public String getAssistNum() {
        return assistNum;
    }

    public double getUseNum() {
        return useNum;
    }

    public boolean isHasSecurityItems() {
        return hasSecurityItems;
    }

    public void setHasSecurityItems(boolean hasSecurityItems) {
        this.hasSecurityItems = hasSecurityItems;
    }

    public String getSalesedId() {
        return salesedId;
    }

    public void setSalesedId(String salesedId) {
        this.salesedId = salesedId;
    }

    public void setUseNum(double useNum) {
        this.useNum = useNum;
    }

    public void setAssistNum(String assistNum) {
        this.assistNum = assistNum;
    }

    public boolean isHasCoupon() {
        return hasCoupon;
    }

    public String getImeiFlag() {
        return imeiFlag;
    }

    public void setImeiFlag(String imeiFlag) {
        this.imeiFlag = imeiFlag;
    }

    public void setHasCoupon(boolean hasCoupon) {
        this.hasCoupon = hasCoupon;
    }

    public String getColorLabel() {
        return colorLabel;
    }

    public void setColorLabel(String colorLabel) {
        this.colorLabel = colorLabel;
    }

    /**
     * Returns an empty string instead of null when specLabel is null or empty, so callers can
     * concatenate or display it without a null check; the field itself is left unchanged.
     */
    public String getSpecLabel() {
        return TextUtils.isEmpty(specLabel) ? "" : specLabel;
    }

    public void setSpecLabel(String specLabel) {
        this.specLabel = specLabel;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    /**
     * totalPrice is set independently of unitPrice and any quantity; nothing here computes it, so
     * callers must keep it consistent.
     */
    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getUnitPriceTemp() {
        return unitPriceTemp;
    }

    /**
     * unitPriceTemp is a separate text value from unitPrice; no method copies one into the other.
     */
    public void setUnitPriceTemp(String unitPriceTemp) {
        this.unitPriceTemp = unitPriceTemp;
    }

    public String getShowPrice() {
        return showPrice;
    }

    public void setShowPrice(String showPrice) {
        this.showPrice = showPrice;
    }

    public String getCouponDesc() {
        return couponDesc;
    }

    public void setCouponDesc(String couponDesc) {
        this.couponDesc = couponDesc;
    }

    public String getShowCouponDesc() {
        return showCouponDesc;
    }

    public void setShowCouponDesc(String showCouponDesc) {
        this.showCouponDesc = showCouponDesc;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public boolean isVouchers() {
        return isVouchers;
    }

    public void setVouchers(boolean vouchers) {
        isVouchers = vouchers;
    }

    public boolean ischeked() {
        return ischeked;
    }

    public void setIscheked(boolean ischeked) {
        this.ischeked = ischeked;
    }

    public String getInsuranceType() {
        return insuranceType;
    }

    public void setInsuranceType(String insuranceType) {
        this.insuranceType = insuranceType;
    }

    public List<GiveawayItemsBean> getGiveawayItems() {
        return giveawayItems;
    }

    public void setGiveawayItems(List<GiveawayItemsBean> giveawayItems) {
        this.giveawayItems = giveawayItems;
    }

    public List<UseCouponData> getWsvcItems() {
        return wsvcItems;
    }

    public void setWsvcItems(List<UseCouponData> wsvcItems) {
        this.wsvcItems = wsvcItems;
    }

    public String getIsAssist() {
        return isAssist;
    }

    public void setIsAssist(String isAssist) {
        this.isAssist = isAssist;
    }

    public String getIsImeiAssist() {
        return isImeiAssist;
    }

    public void setIsImeiAssist(String isImeiAssist) {
        this.isImeiAssist = isImeiAssist;
    }

    public long getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(long beginDate) {
        this.beginDate = beginDate;
    }

    public String getChangeQty() {
        return changeQty;
    }

    public void setChangeQty(String changeQty) {
        this.changeQty = changeQty;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(String costPrice) {
        this.costPrice = costPrice;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getDateDay() {
        return dateDay;
    }

    public void setDateDay(String dateDay) {
        this.dateDay = dateDay;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Starts from an empty string, takes name if it is non-empty, then appends two spaces and
     * specLabel if that is non-empty. For example, name "Phone" with specLabel "128G" gives "Phone
     * 128G", no name with "128G" gives "  128G", and neither gives "". It never returns null.
     */
    public String getName2Spec() {
        String nameSpec = "";
        if (!TextUtils.isEmpty(name)) nameSpec = name;
        if (!TextUtils.isEmpty(specLabel)) nameSpec = nameSpec + "  " + specLabel;
        return nameSpec;
    }

    /**
     * Uses the same joining as getName2Spec with colorLabel appended last, each non-empty part
     * after the first prefixed by two spaces. Name "Phone", specLabel "128G" and colorLabel
     * "Black" give "Phone  128G  Black", and a missing spec gives "Phone  Black".
     */
    public String getName2SpecColor() {
        String nameSpec = "";
        if (!TextUtils.isEmpty(name)) nameSpec = name;
        if (!TextUtils.isEmpty(specLabel)) nameSpec = nameSpec + "  " + specLabel;
        if (!TextUtils.isEmpty(colorLabel)) nameSpec = nameSpec + "  " + colorLabel;
        return nameSpec;
    }

    /**
     * Uses goodsName rather than name as the first part, so it can differ from getName2Spec when
     * the two name fields hold different values; the spec is joined the same way.
     */
    public String getNameSpec() {
        String nameSpec = "";
        if (!TextUtils.isEmpty(goodsName)) nameSpec = goodsName;
        if (!TextUtils.isEmpty(specLabel)) nameSpec = nameSpec + "  " + specLabel;
        return nameSpec;
    }

    /**
     * Builds the same two-space joined text from goodsType and specLabel; with goodsType empty the
     * result starts with the two spaces, and with both empty it is "".
     */
    public String getTypeSpec() {
        String typeSpec = "";
        if (!TextUtils.isEmpty(goodsType)) typeSpec = goodsType;
        if (!TextUtils.isEmpty(specLabel)) typeSpec = typeSpec + "  " + specLabel;
        return typeSpec;

    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getLastPrice() {
        return lastPrice;
    }

    public void setLastPrice(String lastPrice) {
        this.lastPrice = lastPrice;
    }

    public String getMaxQty() {
        return maxQty;
    }

    public void setMaxQty(String maxQty) {
        this.maxQty = maxQty;
    }

    public String getOfficeId() {
        return officeId;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public String getOverdueType() {
        return overdueType;
    }

    public void setOverdueType(String overdueType) {
        this.overdueType = overdueType;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public String getReceiptQty() {
        return receiptQty;
    }

    public void setReceiptQty(String receiptQty) {
        this.receiptQty = receiptQty;
    }

    public String getReceiveStutas() {
        return receiveStutas;
    }

    public void setReceiveStutas(String receiveStutas) {
        this.receiveStutas = receiveStutas;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getSalesPrice1() {
        return salesPrice1;
    }

    public void setSalesPrice1(String salesPrice1) {
        this.salesPrice1 = salesPrice1;
    }

    public String getSalesPrice2() {
        return salesPrice2;
    }

    public void setSalesPrice2(String salesPrice2) {
        this.salesPrice2 = salesPrice2;
    }

    public String getSalesPrice3() {
        return salesPrice3;
    }

    public void setSalesPrice3(String salesPrice3) {
        this.salesPrice3 = salesPrice3;
    }

    public String getSalesType() {
        return salesType;
    }

    public void setSalesType(String salesType) {
        this.salesType = salesType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public double getStockNum() {
        return stockNum;
    }

    public void setStockNum(double stockNum) {
        this.stockNum = stockNum;
    }

    public String getStockQty() {
        return stockQty;
    }

    public void setStockQty(String stockQty) {
        this.stockQty = stockQty;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(String warehouseId) {
        this.warehouseId = warehouseId;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * Two records are equal when color, warehouseId and goodsId all match, regardless of imei,
     * prices or quantities; the class check means a subclass instance never equals this one. This
     * object's three fields must be non-null, since each is dereferenced with equals, while the
     * other object's fields may be null and then simply compare unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MerchandiseInventoryDataZxing that = (MerchandiseInventoryDataZxing) o;

        if (!color.equals(that.color)) return false;
        if (!warehouseId.equals(that.warehouseId)) return false;
        return goodsId.equals(that.goodsId);
    }

    /**
     * Combines the same three fields as equals with the usual 31 multiplier, so equal records hash
     * alike. Like equals it needs all three non-null, and changing any of them after the object is
     * placed in a hash-based set or map makes it unfindable there.
     */
    @Override
    public int hashCode() {
        int result = color.hashCode();
        result = 31 * result + warehouseId.hashCode();
        result = 31 * result + goodsId.hashCode();
        return result;
    }

}
