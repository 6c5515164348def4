/*
 * Serializable holder for one usable coupon, carrying its amounts, date range, owner fields and
 * usage numbers. Every field has exactly one getter that returns it and one setter that stores the
 * argument unchanged, with no checks and no derived values. No serialVersionUID is declared, so
 * Java computes the version identifier from the class shape. Adding, removing or retyping a field
 * therefore makes previously serialized instances unreadable.
 */
package com.shop.mdy.model;

import java.io.Serializable;

//可使用优惠卷
public class CouponUse implements Serializable {
    /**
     * amount and premiseAmount are doubles that default to 0.0. No code here ties one to the
     * other, so either can be set to any double, including a negative.
     */
    private double amount;
 /**
  * beginDate and endDate are longs that default to 0, so an unset range reads as 0 to 0. Nothing
  * checks that beginDate comes before endDate.
  */
 private long beginDate;
    private String companyCode;
    private String couponCode;
    private String couponDesc;
    private String couponId;
    private String couponName;
    private String couponSoldId;
    private String couponType;
    private String couponTypeName;
    private long endDate;
    private String goods;
    private String goodsId;
    private String id;
    private String officeId;
    private String ownType;
    private String ownTypeName;
    private double premiseAmount;
    /**
     * The field is spelled stutas and its accessors are getStutas and setStutas, so any code or
     * mapping that refers to it by name must use that spelling.
     */
    private String stutas;
    /**
     * surpNum and useNum are doubles set independently; no code here updates one when the other
     * changes.
     */
    private double surpNum;
    private double useNum;
    private String userId;

    public double getAmount() {
		return this.amount;
	}

	public long getBeginDate() {
		return this.beginDate;
	}

	public String getCompanyCode() {
		return this.companyCode;
	}

	public String getCouponCode() {
		return this.couponCode;
	}

	public String getCouponDesc() {
		return this.couponDesc;
	}

	public String getCouponId() {
		return this.couponId;
	}

	public String getCouponName() {
		return this.couponName;
	}

	public String getCouponSoldId() {
		return this.couponSoldId;
	}

	public String getCouponType() {
		return this.couponType;
	}

	public String getCouponTypeName() {
		return this.couponTypeName;
	}

	public long getEndDate() {
		return this.endDate;
	}

	public String getGoods() {
		return this.goods;
	}

	public String getGoodsId() {
		return this.goodsId;
	}

	public String getId() {
		return this.id;
	}

	public String getOfficeId() {
		return this.officeId;
	}

	public String getOwnType() {
		return this.ownType;
	}

	public String getOwnTypeName() {
		return this.ownTypeName;
	}

	public double getPremiseAmount() {
		return this.premiseAmount;
	}

	public String getStutas() {
		return this.stutas;
	}

	public double getSurpNum() {
		return this.surpNum;
	}

	public double getUseNum() {
		return this.useNum;
	}

	public String getUserId() {
		return this.userId;
	}

	/**
	 * Setters store their argument directly: a later call replaces the earlier value, and the
	 * String setters accept null.
	 */
	public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setBeginDate(long beginDate) {
        this.beginDate = beginDate;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setCouponDesc(String couponDesc) {
        this.couponDesc = couponDesc;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setCouponSoldId(String couponSoldId) {
        this.couponSoldId = couponSoldId;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public void setCouponTypeName(String couponTypeName) {
        this.couponTypeName = couponTypeName;
    }

    /**
     * Takes a long and does not compare it with beginDate, so an end before the beginning is
     * stored as given.
     */
    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setGoods(String goods) {
        this.goods = goods;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public void setOwnType(String ownType) {
        this.ownType = ownType;
    }

    public void setOwnTypeName(String ownTypeName) {
        this.ownTypeName = ownTypeName;
    }

    public void setPremiseAmount(double premiseAmount) {
        this.premiseAmount = premiseAmount;
    }

    public void setStutas(String stutas) {
        this.stutas = stutas;
    }

    public void setSurpNum(double surpNum) {
        this.surpNum = surpNum;
    }

    public void setUseNum(double useNum) {
        this.useNum = useNum;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
