/*
 * Holds the fixed emoticon set as two parallel static arrays: display names, and EmojiBean entries
 * that pair a drawable resource with the text that EmojiParse.fromCodeString makes from the name
 * at the same index. EmojiParseUtils reads sEmojiArray once to build its text-to-image map and its
 * match pattern. These arrays therefore decide which texts are recognized in messages and which
 * image each one is drawn with.
 */
package com.veltavo.tianbing.widget.xhsEmotico.mode;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.widget.xhsEmotico.emoji.EmojiParse;

public class DefEmoticons {

    public void switchEmoji(String msg) {
    }

    /**
     * Names in panel order, 54 entries. Entry i is the source for sEmojiArray[i], so adding,
     * removing or reordering a name must be mirrored there at the same index, or a name ends up
     * with another name's image. This field must stay declared above sEmojiArray, because static
     * fields are initialized top to bottom and the array below reads it.
     */
    public static final String[] sEmojiStr = {
            "可爱", "嘻嘻", "害羞", "姨母笑", "比心", "亲亲",
            "啊啊啊", "摸头", "鼓掌", "星星眼", "花痴", "doge",
            "酸", "委屈", "笑哭", "捂脸", "大哭", "加油",
            "抱抱", "举手", "???", "惊", "嘤嘤", "嫌弃",
            "白眼", "奶凶", "再见", "送花", "发糖", "递笔",
            "催更", "姐妹", "我可以", "Awsl", "yeah", "搓手手",
            "乖巧", "摊手", "尴尬", "生气", "fine", "ok",
            "NO", "优秀", "超甜", "蛋糕", "咕咕咕", "咸鱼",
            "限速", "晚安", "蓝忘机", "魏无羡", "哪吒", "敖丙"
    };

    /**
     * One EmojiBean per name, index-aligned with sEmojiStr; for example, index 20 pairs
     * R.drawable.wenhao with the text made from "???". EmojiParseUtils keys a HashMap by each
     * bean's emoji text, so two beans that produce the same text would leave only the later icon.
     * The regex built there also tries its alternatives in this array order, so at a given
     * position an earlier text wins over a later one that starts the same way.
     */
    public static final EmojiBean[] sEmojiArray = {
            new EmojiBean(R.drawable.keai, EmojiParse.fromCodeString(sEmojiStr[0])),
            new EmojiBean(R.drawable.xixi, EmojiParse.fromCodeString(sEmojiStr[1])),
            new EmojiBean(R.drawable.haixiu, EmojiParse.fromCodeString(sEmojiStr[2])),
            new EmojiBean(R.drawable.yimuxiao, EmojiParse.fromCodeString(sEmojiStr[3])),
            new EmojiBean(R.drawable.bixin, EmojiParse.fromCodeString(sEmojiStr[4])),
            new EmojiBean(R.drawable.qinqin, EmojiParse.fromCodeString(sEmojiStr[5])),
            new EmojiBean(R.drawable.aaa, EmojiParse.fromCodeString(sEmojiStr[6])),
            new EmojiBean(R.drawable.motou, EmojiParse.fromCodeString(sEmojiStr[7])),
            new EmojiBean(R.drawable.guzhang, EmojiParse.fromCodeString(sEmojiStr[8])),
            new EmojiBean(R.drawable.xingxingyan, EmojiParse.fromCodeString(sEmojiStr[9])),
            new EmojiBean(R.drawable.huachi, EmojiParse.fromCodeString(sEmojiStr[10])),
            new EmojiBean(R.drawable.doge, EmojiParse.fromCodeString(sEmojiStr[11])),
            new EmojiBean(R.drawable.suan, EmojiParse.fromCodeString(sEmojiStr[12])),
            new EmojiBean(R.drawable.weiqu, EmojiParse.fromCodeString(sEmojiStr[13])),
            new EmojiBean(R.drawable.xiaoku, EmojiParse.fromCodeString(sEmojiStr[14])),
            new EmojiBean(R.drawable.wulian, EmojiParse.fromCodeString(sEmojiStr[15])),
            new EmojiBean(R.drawable.daku, EmojiParse.fromCodeString(sEmojiStr[16])),
            new EmojiBean(R.drawable.jiayou, EmojiParse.fromCodeString(sEmojiStr[17])),
            new EmojiBean(R.drawable.baobao, EmojiParse.fromCodeString(sEmojiStr[18])),
            new EmojiBean(R.drawable.jushou, EmojiParse.fromCodeString(sEmojiStr[19])),
            new EmojiBean(R.drawable.wenhao, EmojiParse.fromCodeString(sEmojiStr[20])),
            new EmojiBean(R.drawable.jing, EmojiParse.fromCodeString(sEmojiStr[21])),
            new EmojiBean(R.drawable.yingying, EmojiParse.fromCodeString(sEmojiStr[22])),
            new EmojiBean(R.drawable.xianqi, EmojiParse.fromCodeString(sEmojiStr[23])),
            new EmojiBean(R.drawable.baiyan, EmojiParse.fromCodeString(sEmojiStr[24])),
            new EmojiBean(R.drawable.naixiong, EmojiParse.fromCodeString(sEmojiStr[25])),
            new EmojiBean(R.drawable.zaijian, EmojiParse.fromCodeString(sEmojiStr[26])),
            new EmojiBean(R.drawable.songhua, EmojiParse.fromCodeString(sEmojiStr[27])),
            new EmojiBean(R.drawable.fatang, EmojiParse.fromCodeString(sEmojiStr[28])),
            new EmojiBean(R.drawable.dibi, EmojiParse.fromCodeString(sEmojiStr[29])),
            new EmojiBean(R.drawable.cuigeng, EmojiParse.fromCodeString(sEmojiStr[30])),
            new EmojiBean(R.drawable.jiemei, EmojiParse.fromCodeString(sEmojiStr[31])),
            new EmojiBean(R.drawable.wokeyi, EmojiParse.fromCodeString(sEmojiStr[32])),
            new EmojiBean(R.drawable.awsl, EmojiParse.fromCodeString(sEmojiStr[33])),
            new EmojiBean(R.drawable.yeah, EmojiParse.fromCodeString(sEmojiStr[34])),
            new EmojiBean(R.drawable.cuoshoushou, EmojiParse.fromCodeString(sEmojiStr[35])),
            new EmojiBean(R.drawable.guaiqiao, EmojiParse.fromCodeString(sEmojiStr[36])),
            new EmojiBean(R.drawable.tanshou, EmojiParse.fromCodeString(sEmojiStr[37])),
            new EmojiBean(R.drawable.ganga, EmojiParse.fromCodeString(sEmojiStr[38])),
            new EmojiBean(R.drawable.shengqi, EmojiParse.fromCodeString(sEmojiStr[39])),
            new EmojiBean(R.drawable.fine, EmojiParse.fromCodeString(sEmojiStr[40])),
            new EmojiBean(R.drawable.ok, EmojiParse.fromCodeString(sEmojiStr[41])),
            new EmojiBean(R.drawable.no, EmojiParse.fromCodeString(sEmojiStr[42])),
            new EmojiBean(R.drawable.youxiu, EmojiParse.fromCodeString(sEmojiStr[43])),
            new EmojiBean(R.drawable.chaotian, EmojiParse.fromCodeString(sEmojiStr[44])),
            new EmojiBean(R.drawable.dangao, EmojiParse.fromCodeString(sEmojiStr[45])),
            new EmojiBean(R.drawable.gugugu, EmojiParse.fromCodeString(sEmojiStr[46])),
            new EmojiBean(R.drawable.xianyu, EmojiParse.fromCodeString(sEmojiStr[47])),
            new EmojiBean(R.drawable.xiansu, EmojiParse.fromCodeString(sEmojiStr[48])),
            new EmojiBean(R.drawable.wanan, EmojiParse.fromCodeString(sEmojiStr[49])),
            new EmojiBean(R.drawable.lanwangji, EmojiParse.fromCodeString(sEmojiStr[50])),
            new EmojiBean(R.drawable.weiwuxian, EmojiParse.fromCodeString(sEmojiStr[51])),
            new EmojiBean(R.drawable.nezha, EmojiParse.fromCodeString(sEmojiStr[52])),
            new EmojiBean(R.drawable.aobing, EmojiParse.fromCodeString(sEmojiStr[53])),
    };
}
