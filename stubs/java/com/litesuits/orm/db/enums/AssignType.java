package com.litesuits.orm.db.enums;

/** Stands in for LiteOrm's AssignType: a key set by the entity or numbered by the database. */
public enum AssignType {
    BY_MYSELF, AUTO_INCREMENT
}
