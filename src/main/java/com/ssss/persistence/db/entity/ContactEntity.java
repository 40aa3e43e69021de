/*
 * Holds one contacts row as public mutable fields, one per column, which the DAO adapters bind and
 * the DAO query fills through the constructor.
 */
package com.ssss.persistence.db.entity;

import java.util.Date;

/**
 * A contact, keyed by id (the _id column).
 */
public class ContactEntity {
    /**
     * Maps to _id, the primary key. Rows are looked up, updated and deleted by this value.
     */
    public String id;
    public String nickname;
    public String nicknamePyFull;
    public String nicknamePyShort;
    public String remark;
    public String remarkPyFull;
    public String remarkPyShort;
    public String areaCode;
    public String phone;
    public String description;
    public String sign;
    public int source;
    public String head;
    public int sex;
    public String area;
    /**
     * May be null; a NULL birthday column is read back as null rather than as a date.
     */
    public Date birthday;
    public int type;
    public boolean star;
    public int verifyFlag;
    public int deleteFlag;
    public int notifyFlag;
    public boolean threadPinned;

    /**
     * ContactDaoImpl's query calls this positionally with the 22 column values in this order, so
     * adding or reordering parameters must be mirrored there.
     */
    public ContactEntity(String id, String nickname, String nicknamePyFull, String nicknamePyShort, String remark, String remarkPyFull, String remarkPyShort, String areaCode, String phone, String description, String sign, int source, String head, int sex, String area, Date birthday, int type, boolean star, int verifyFlag, int deleteFlag, int notifyFlag, boolean threadPinned) {
        this.id = id;
        this.nickname = nickname;
        this.nicknamePyFull = nicknamePyFull;
        this.nicknamePyShort = nicknamePyShort;
        this.remark = remark;
        this.remarkPyFull = remarkPyFull;
        this.remarkPyShort = remarkPyShort;
        this.areaCode = areaCode;
        this.phone = phone;
        this.description = description;
        this.sign = sign;
        this.source = source;
        this.head = head;
        this.sex = sex;
        this.area = area;
        this.birthday = birthday;
        this.type = type;
        this.star = star;
        this.verifyFlag = verifyFlag;
        this.deleteFlag = deleteFlag;
        this.notifyFlag = notifyFlag;
        this.threadPinned = threadPinned;
    }
}
