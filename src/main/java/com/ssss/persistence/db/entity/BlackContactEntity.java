package com.ssss.persistence.db.entity;

/**
 * A blacklist entry: its uid and the contact, stored flattened in the same row.
 */
public class BlackContactEntity {
    public String uid;
    public ContactEntity contact;

    public BlackContactEntity(String uid, ContactEntity contact) {
        this.uid = uid;
        this.contact = contact;
    }
}
