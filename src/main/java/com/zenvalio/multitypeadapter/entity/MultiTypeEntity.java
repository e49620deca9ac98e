package com.zenvalio.multitypeadapter.entity;

/**
 * An item of a multi-type list; the adapter helpers take lists of these.
 */
public interface MultiTypeEntity {
}
