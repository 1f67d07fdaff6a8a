// Stand-in for ConvenientBanner 2.x's CBViewHolderCreator: names a page layout and makes its Holder.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}
