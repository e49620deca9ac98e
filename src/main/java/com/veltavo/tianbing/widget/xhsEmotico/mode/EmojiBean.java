/*
 * Plain pair of a drawable resource id and its message text; both fields are public and mutable.
 */
package com.veltavo.tianbing.widget.xhsEmotico.mode;

/**
 * A built-in emoji: its drawable and the text that stands for it in messages.
 */
public class EmojiBean {

    public int icon;
    public String emoji;

    public EmojiBean(int icon, String emoji) {
        this.icon = icon;
        this.emoji = emoji;
    }
}
