// Stand-in for MagicIndicator's IPagerIndicator: a mark under the titles that follows the pager. Here the
// titles' bounds come as Rects (the library's own PositionData is not needed by the app).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onPositionDataProvide(List<Rect> dataList);
}
