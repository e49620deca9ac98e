package com.veltavo.tianbing.chat.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

/** Builds a group avatar: the first members' avatars in a grid on one square picture. */
public class AvatarUtils {

    public static Builder getBuilder(Context context) {
        return new Builder(context);
    }

    /** Collects the avatars and draws them. */
    public static class Builder {
        private final int size;
        private List<Bitmap> list = new ArrayList<>();

        Builder(Context context) {
            size = Math.max(90, (int) (90 * context.getResources().getDisplayMetrics().density));
        }

        public Builder setList(List<Bitmap> list) {
            this.list = list == null ? new ArrayList<Bitmap>() : list;
            return this;
        }

        /** Up to nine avatars, 1, 2 or 3 to a row, on a light grey square. */
        public Bitmap create() {
            Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(out);
            canvas.drawColor(Color.rgb(0xdd, 0xde, 0xe0));
            int n = Math.min(list.size(), 9);
            if (n == 0) {
                return out;
            }
            int cols = n == 1 ? 1 : n <= 4 ? 2 : 3;
            int rows = (n + cols - 1) / cols;
            int gap = size / 30;
            int cell = (size - gap * (cols + 1)) / cols;
            int top = (size - rows * cell - (rows - 1) * gap) / 2;
            for (int i = 0; i < n; i++) {
                int row = i / cols;
                int inRow = row == rows - 1 ? n - row * cols : cols;
                int left = (size - inRow * cell - (inRow - 1) * gap) / 2;
                int x = left + (i % cols) * (cell + gap);
                int y = top + row * (cell + gap);
                canvas.drawBitmap(list.get(i), null, new Rect(x, y, x + cell, y + cell), null);
            }
            return out;
        }
    }
}
