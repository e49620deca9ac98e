/*
 * Lets an entry supply the text the layout sorts and groups it by, and receive back the spelling
 * the layout worked out for it.
 */
package com.veltavo.tianbing.widget.indexablerv;

/** An entry of an {@link IndexableLayout}: it names the text it is indexed (sorted, grouped) by. */
public interface IndexableEntity {

    /** The text to index by, e.g. a user name. */
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    /** Receives the Latin (pinyin) spelling of the index text, worked out by the layout. */
    void setFieldPinyinIndexBy(String pinyin);
}
