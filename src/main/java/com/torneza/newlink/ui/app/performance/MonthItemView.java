/*
 * Shows one month's settled performance row: a month label, the amount with all but its last
 * character in red, and a count line. bindData must be called after construction. It either makes
 * the whole row clickable and adds a right arrow, when the count is above zero, or clears the
 * listener and the arrow. A click passes year and month in a bundle and opens
 * SettlementPerformanceThirdActivity or SettlementPerformanceActivity, depending on actionType.
 */
package com.torneza.newlink.ui.app.performance;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.torneza.newlink.R;
import com.torneza.newlink.libcore.util.IntentUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

class MonthItemView extends RelativeLayout {

  private TextView tvCount;
  private TextView tvFinishedPerformance;
  private RoundTextView roundTextView;

  public MonthItemView(Context context) {
    this(context, null);
  }

  public MonthItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  private void initView() {
    // Inflates into this view itself; the three casts below assume the inflated layout holds these
    // ids with these types.
    inflate(getContext(), R.layout.performance_finished_month_item, this);
    roundTextView = (RoundTextView) findViewById(com.torneza.newlink.R.id.rv_finished_month);
    tvFinishedPerformance = (TextView) findViewById(com.torneza.newlink.R.id.tv_finished_performance);
    tvCount = (TextView) findViewById(R.id.tv_count);
  }


  public void bindData(final int actionType,
      final String year,
      final PerformanceFinishedBean.MonthPerformanceBean bean) {
    roundTextView.setText(getResources().getString(R.string.work_unit_month, bean.month));
    String performanceStr = getResources().getString(R.string.work_unit_yuan, bean.performance);
    SpannableString str = new SpannableString(performanceStr);
    // Splits the colour at the last character: for a formatted string of length 5, indices 0 to 3
    // get this red span and index 4 gets the grey span below.
    str.setSpan(new ForegroundColorSpan(0xffFF0000), 0, performanceStr.length() - 1,
        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    str.setSpan(new ForegroundColorSpan((getResources().getColor(R.color.color_666666))),
        performanceStr.length() - 1, performanceStr.length(),
        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    tvFinishedPerformance.setText(str);
    tvCount.setText(getResources().getString(R.string.work_settlement_manager_text,
        bean.count + ""));
    // Each branch sets padding, drawables and listener, so a view bound a second time keeps no
    // arrow or listener from the previous bean.
    if (bean.count > 0) {
      tvCount.setPadding(0,0,0,0);
      Drawable arrow = getResources().getDrawable(R.drawable.icon_arrow_right);
      // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's own
      // minimum size.
      arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
      tvCount.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.dimen_5));
      tvCount.setCompoundDrawables(null, null, arrow, null);
      setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          // When the analytics bridge returns 1, the click is consumed and no screen opens.
          if(1 == AnalyticsEventsBridge.onViewClick(v,this)){
              return;
          }
          Bundle bundle = new Bundle();
          bundle.putString("performance_year", year);
          bundle.putString("performance_month", bean.month);
          // actionType 1 adds from=fromOne and opens the third-level screen, 2 opens the
          // settlement screen, and any other value does nothing.
          if (actionType == 1) {
            bundle.putString("from", "fromOne");
            IntentUtil.goToOthers(getContext(), SettlementPerformanceThirdActivity.class, bundle);
          } else if (actionType == 2) {
            IntentUtil.goToOthers(getContext(), SettlementPerformanceActivity.class, bundle);
          }

        }
      });
    } else {
      setOnClickListener(null);
      // With no arrow, a right padding of dimen_12 keeps the text off the edge.
      tvCount.setPadding(0,0, getResources().getDimensionPixelSize(R.dimen.dimen_12),0);
      tvCount.setCompoundDrawables(null, null, null, null);
    }
  }
}
