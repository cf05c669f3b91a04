// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which is not
// served: draws a line (3dp high, in the first colour given) along the bottom of the selected
// tab's title view.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float lineHeight;
    private View title;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setColors(int... colors) {
        // Only the first colour is used; the library cycles through the colours per tab and blends
        // between them while pages scroll.
        paint.setColor(colors[0]);
        invalidate();
    }

    @Override
    public void onTitleSelected(View title) {
        this.title = title;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (title == null) return;
        canvas.drawRect(title.getLeft(), getHeight() - lineHeight, title.getRight(), getHeight(), paint);
    }
}
