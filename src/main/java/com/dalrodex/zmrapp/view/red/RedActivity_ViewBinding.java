/*
 * Connects RedActivity to its inflated layout: the constructor finds each view by id under a root
 * view, stores the views in the activity's fields, and gives three of them click listeners that
 * all call target.onClick. The views are an image button, two header text views, two summary text
 * views and eight groups of twelve labelled text views. RedActivity_ViewBinding keeps the target
 * and the three clickable views so that unbind() can undo everything later. The constructor has to
 * run after the activity's layout is in place, because any missing or wrongly typed view stops
 * construction with an exception. unbind() may be called only once.
 */
package com.dalrodex.zmrapp.view.red;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

/**
 * Implements the library's Unbinder contract: one instance serves one binding of one activity, and
 * the binding lasts from construction until unbind().
 */
public class RedActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). unbind() sets it to null to mark the bindings as
   * cleared, which is what makes a second unbind() call fail.
   */
  private RedActivity target;

  /**
   * Kept apart from target.ivBack because unbind() nulls that activity field before it removes
   * listeners, and this field is the reference it still has to the view.
   */
  private View ivBackView;

  private View rlAllView;

  /**
   * Same role as ivBackView for the tv_go_detail view, which, like rl_all, has no field on the
   * activity.
   */
  private View tvGoDetailView;

  /**
   * Uses the window's decor view as the search root so that every id in the activity's content can
   * be found. setContentView (or an equivalent) must already have run, or the first required
   * lookup throws.
   */
  public RedActivity_ViewBinding(RedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source parameter can be any view whose subtree holds all of these ids. target is final so
   * that the anonymous listeners below can capture it; they hold the parameter, not the field, so
   * clearing this.target alone would not detach them.
   */
  public RedActivity_ViewBinding(final RedActivity target, View source) {
    this.target = target;

    // One local variable is reused for the three views that get listeners, because each needs its
    // raw View kept in a field after it is bound.
    View view;
    // If the id is not under source, findRequiredView throws IllegalStateException and puts the
    // description string in the message. The string names both the field and the method, so the
    // error says what needed the view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView checks that the view is an ImageView; a mismatch throws IllegalStateException
    // naming the field, so a layout that changes this widget's type fails here rather than later.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Saved before the listener is set so that unbind() can reach the view after target.ivBack has
    // been nulled.
    ivBackView = view;
    // Clicks pass through the library's debouncing base class. After one handled click, it ignores
    // further clicks on this or any other debounced view until it re-enables itself on a later
    // pass of the main thread. Two quick taps on iv_back and tv_go_detail in the same frame
    // therefore reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All three listeners send the clicked view to the same target.onClick, so the view's id
        // is the only way that method can tell a back tap from an rl_all or tv_go_detail tap.
        target.onClick(clickedView);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call. These text views get
    // no listener, so no View field is kept for them and unbind() only nulls the activity fields.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    // tv_this_all_money and tv_last_seft_red stand alone. The rows after them come in blocks of
    // twelve per group, matching the nulling order in unbind().
    target.tvThisAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_this_all_money, "field 'tvThisAllMoney'", TextView.class);
    target.tvLastSeftRed = Utils.findRequiredViewAsType(source, R.id.tv_last_seft_red, "field 'tvLastSeftRed'", TextView.class);
    // Each group binds six title/value pairs in a fixed order: this money, this money2, last num,
    // last num2, avarage and avarage2. For example, lines for Iron run from tvThisIronMoneyTitle
    // to tvLastIronAvarage2, which is 12 views. Adding a group means adding a matching layout id,
    // an activity field and a null line in unbind().
    target.tvThisIronMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tv_this_iron_money_title, "field 'tvThisIronMoneyTitle'", TextView.class);
    target.tvThisIronMoney = Utils.findRequiredViewAsType(source, R.id.tv_this_iron_money, "field 'tvThisIronMoney'", TextView.class);
    target.tvThisIronMoney2Title = Utils.findRequiredViewAsType(source, R.id.tv_this_iron_money2_title, "field 'tvThisIronMoney2Title'", TextView.class);
    target.tvThisIronMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_this_iron_money2, "field 'tvThisIronMoney2'", TextView.class);
    target.tvLastIronNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_last_iron_num_title, "field 'tvLastIronNumTitle'", TextView.class);
    target.tvLastIronNum = Utils.findRequiredViewAsType(source, R.id.tv_last_iron_num, "field 'tvLastIronNum'", TextView.class);
    target.tvLastIronNum2Title = Utils.findRequiredViewAsType(source, R.id.tv_last_iron_num2_title, "field 'tvLastIronNum2Title'", TextView.class);
    target.tvLastIronNum2 = Utils.findRequiredViewAsType(source, R.id.tv_last_iron_num2, "field 'tvLastIronNum2'", TextView.class);
    target.tvLastIronAvarageTitle = Utils.findRequiredViewAsType(source, R.id.tv_last_iron_avarage_title, "field 'tvLastIronAvarageTitle'", TextView.class);
    target.tvLastIronAvarage = Utils.findRequiredViewAsType(source, R.id.tv_last_iron_avarage, "field 'tvLastIronAvarage'", TextView.class);
    target.tvLastIronAvarage2Title = Utils.findRequiredViewAsType(source, R.id.tv_last_iron_avarage2_title, "field 'tvLastIronAvarage2Title'", TextView.class);
    target.tvLastIronAvarage2 = Utils.findRequiredViewAsType(source, R.id.tv_last_iron_avarage2, "field 'tvLastIronAvarage2'", TextView.class);
    // The Three group has the same twelve-view shape as Iron, with ids and field names built the
    // same way apart from the group word.
    target.tvThisThreeMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tv_this_three_money_title, "field 'tvThisThreeMoneyTitle'", TextView.class);
    target.tvThisThreeMoney = Utils.findRequiredViewAsType(source, R.id.tv_this_three_money, "field 'tvThisThreeMoney'", TextView.class);
    target.tvThisThreeMoney2Title = Utils.findRequiredViewAsType(source, R.id.tv_this_three_money2_title, "field 'tvThisThreeMoney2Title'", TextView.class);
    target.tvThisThreeMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_this_three_money2, "field 'tvThisThreeMoney2'", TextView.class);
    target.tvLastThreeNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_last_three_num_title, "field 'tvLastThreeNumTitle'", TextView.class);
    target.tvLastThreeNum = Utils.findRequiredViewAsType(source, R.id.tv_last_three_num, "field 'tvLastThreeNum'", TextView.class);
    target.tvLastThreeNum2Title = Utils.findRequiredViewAsType(source, R.id.tv_last_three_num2_title, "field 'tvLastThreeNum2Title'", TextView.class);
    target.tvLastThreeNum2 = Utils.findRequiredViewAsType(source, R.id.tv_last_three_num2, "field 'tvLastThreeNum2'", TextView.class);
    target.tvLastThreeAvarageTitle = Utils.findRequiredViewAsType(source, R.id.tv_last_three_avarage_title, "field 'tvLastThreeAvarageTitle'", TextView.class);
    target.tvLastThreeAvarage = Utils.findRequiredViewAsType(source, R.id.tv_last_three_avarage, "field 'tvLastThreeAvarage'", TextView.class);
    target.tvLastThreeAvarage2Title = Utils.findRequiredViewAsType(source, R.id.tv_last_three_avarage2_title, "field 'tvLastThreeAvarage2Title'", TextView.class);
    target.tvLastThreeAvarage2 = Utils.findRequiredViewAsType(source, R.id.tv_last_three_avarage2, "field 'tvLastThreeAvarage2'", TextView.class);
    // The Four group follows the same twelve-row pattern; any id missing from the layout aborts
    // the whole binding, not only this row.
    target.tvThisFourMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tv_this_four_money_title, "field 'tvThisFourMoneyTitle'", TextView.class);
    target.tvThisFourMoney = Utils.findRequiredViewAsType(source, R.id.tv_this_four_money, "field 'tvThisFourMoney'", TextView.class);
    target.tvThisFourMoney2Title = Utils.findRequiredViewAsType(source, R.id.tv_this_four_money2_title, "field 'tvThisFourMoney2Title'", TextView.class);
    target.tvThisFourMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_this_four_money2, "field 'tvThisFourMoney2'", TextView.class);
    target.tvLastFourNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_last_four_num_title, "field 'tvLastFourNumTitle'", TextView.class);
    target.tvLastFourNum = Utils.findRequiredViewAsType(source, R.id.tv_last_four_num, "field 'tvLastFourNum'", TextView.class);
    target.tvLastFourNum2Title = Utils.findRequiredViewAsType(source, R.id.tv_last_four_num2_title, "field 'tvLastFourNum2Title'", TextView.class);
    target.tvLastFourNum2 = Utils.findRequiredViewAsType(source, R.id.tv_last_four_num2, "field 'tvLastFourNum2'", TextView.class);
    target.tvLastFourAvarageTitle = Utils.findRequiredViewAsType(source, R.id.tv_last_four_avarage_title, "field 'tvLastFourAvarageTitle'", TextView.class);
    target.tvLastFourAvarage = Utils.findRequiredViewAsType(source, R.id.tv_last_four_avarage, "field 'tvLastFourAvarage'", TextView.class);
    target.tvLastFourAvarage2Title = Utils.findRequiredViewAsType(source, R.id.tv_last_four_avarage2_title, "field 'tvLastFourAvarage2Title'", TextView.class);
    target.tvLastFourAvarage2 = Utils.findRequiredViewAsType(source, R.id.tv_last_four_avarage2, "field 'tvLastFourAvarage2'", TextView.class);
    // The Five group follows the same pattern. The order of these lines has no effect on the
    // result, because each assignment is independent of the others.
    target.tvThisFiveMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tv_this_five_money_title, "field 'tvThisFiveMoneyTitle'", TextView.class);
    target.tvThisFiveMoney = Utils.findRequiredViewAsType(source, R.id.tv_this_five_money, "field 'tvThisFiveMoney'", TextView.class);
    target.tvThisFiveMoney2Title = Utils.findRequiredViewAsType(source, R.id.tv_this_five_money2_title, "field 'tvThisFiveMoney2Title'", TextView.class);
    target.tvThisFiveMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_this_five_money2, "field 'tvThisFiveMoney2'", TextView.class);
    target.tvLastFiveNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_last_five_num_title, "field 'tvLastFiveNumTitle'", TextView.class);
    target.tvLastFiveNum = Utils.findRequiredViewAsType(source, R.id.tv_last_five_num, "field 'tvLastFiveNum'", TextView.class);
    target.tvLastFiveNum2Title = Utils.findRequiredViewAsType(source, R.id.tv_last_five_num2_title, "field 'tvLastFiveNum2Title'", TextView.class);
    target.tvLastFiveNum2 = Utils.findRequiredViewAsType(source, R.id.tv_last_five_num2, "field 'tvLastFiveNum2'", TextView.class);
    target.tvLastFiveAvarageTitle = Utils.findRequiredViewAsType(source, R.id.tv_last_five_avarage_title, "field 'tvLastFiveAvarageTitle'", TextView.class);
    target.tvLastFiveAvarage = Utils.findRequiredViewAsType(source, R.id.tv_last_five_avarage, "field 'tvLastFiveAvarage'", TextView.class);
    target.tvLastFiveAvarage2Title = Utils.findRequiredViewAsType(source, R.id.tv_last_five_avarage2_title, "field 'tvLastFiveAvarage2Title'", TextView.class);
    target.tvLastFiveAvarage2 = Utils.findRequiredViewAsType(source, R.id.tv_last_five_avarage2, "field 'tvLastFiveAvarage2'", TextView.class);
    // The Zuanshi group follows the same pattern; its fields are nulled in the matching block of
    // unbind().
    target.tvThisZuanshiMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tv_this_zuanshi_money_title, "field 'tvThisZuanshiMoneyTitle'", TextView.class);
    target.tvThisZuanshiMoney = Utils.findRequiredViewAsType(source, R.id.tv_this_zuanshi_money, "field 'tvThisZuanshiMoney'", TextView.class);
    target.tvThisZuanshiMoney2Title = Utils.findRequiredViewAsType(source, R.id.tv_this_zuanshi_money2_title, "field 'tvThisZuanshiMoney2Title'", TextView.class);
    target.tvThisZuanshiMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_this_zuanshi_money2, "field 'tvThisZuanshiMoney2'", TextView.class);
    target.tvLastZuanshiNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_last_zuanshi_num_title, "field 'tvLastZuanshiNumTitle'", TextView.class);
    target.tvLastZuanshiNum = Utils.findRequiredViewAsType(source, R.id.tv_last_zuanshi_num, "field 'tvLastZuanshiNum'", TextView.class);
    target.tvLastZuanshiNum2Title = Utils.findRequiredViewAsType(source, R.id.tv_last_zuanshi_num2_title, "field 'tvLastZuanshiNum2Title'", TextView.class);
    target.tvLastZuanshiNum2 = Utils.findRequiredViewAsType(source, R.id.tv_last_zuanshi_num2, "field 'tvLastZuanshiNum2'", TextView.class);
    target.tvLastZuanshiAvarageTitle = Utils.findRequiredViewAsType(source, R.id.tv_last_zuanshi_avarage_title, "field 'tvLastZuanshiAvarageTitle'", TextView.class);
    target.tvLastZuanshiAvarage = Utils.findRequiredViewAsType(source, R.id.tv_last_zuanshi_avarage, "field 'tvLastZuanshiAvarage'", TextView.class);
    target.tvLastZuanshiAvarage2Title = Utils.findRequiredViewAsType(source, R.id.tv_last_zuanshi_avarage2_title, "field 'tvLastZuanshiAvarage2Title'", TextView.class);
    target.tvLastZuanshiAvarage2 = Utils.findRequiredViewAsType(source, R.id.tv_last_zuanshi_avarage2, "field 'tvLastZuanshiAvarage2'", TextView.class);
    // The Rongyao group follows the same pattern of title views paired with value views.
    target.tvThisRongyaoMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tv_this_rongyao_money_title, "field 'tvThisRongyaoMoneyTitle'", TextView.class);
    target.tvThisRongyaoMoney = Utils.findRequiredViewAsType(source, R.id.tv_this_rongyao_money, "field 'tvThisRongyaoMoney'", TextView.class);
    target.tvThisRongyaoMoney2Title = Utils.findRequiredViewAsType(source, R.id.tv_this_rongyao_money2_title, "field 'tvThisRongyaoMoney2Title'", TextView.class);
    target.tvThisRongyaoMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_this_rongyao_money2, "field 'tvThisRongyaoMoney2'", TextView.class);
    target.tvLastRongyaoNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_last_rongyao_num_title, "field 'tvLastRongyaoNumTitle'", TextView.class);
    target.tvLastRongyaoNum = Utils.findRequiredViewAsType(source, R.id.tv_last_rongyao_num, "field 'tvLastRongyaoNum'", TextView.class);
    target.tvLastRongyaoNum2Title = Utils.findRequiredViewAsType(source, R.id.tv_last_rongyao_num2_title, "field 'tvLastRongyaoNum2Title'", TextView.class);
    target.tvLastRongyaoNum2 = Utils.findRequiredViewAsType(source, R.id.tv_last_rongyao_num2, "field 'tvLastRongyaoNum2'", TextView.class);
    target.tvLastRongyaoAvarageTitle = Utils.findRequiredViewAsType(source, R.id.tv_last_rongyao_avarage_title, "field 'tvLastRongyaoAvarageTitle'", TextView.class);
    target.tvLastRongyaoAvarage = Utils.findRequiredViewAsType(source, R.id.tv_last_rongyao_avarage, "field 'tvLastRongyaoAvarage'", TextView.class);
    target.tvLastRongyaoAvarage2Title = Utils.findRequiredViewAsType(source, R.id.tv_last_rongyao_avarage2_title, "field 'tvLastRongyaoAvarage2Title'", TextView.class);
    target.tvLastRongyaoAvarage2 = Utils.findRequiredViewAsType(source, R.id.tv_last_rongyao_avarage2, "field 'tvLastRongyaoAvarage2'", TextView.class);
    // In the JiHuo group the layout ids are written in lower case, for example
    // tv_this_jihuo_money, while the fields use JiHuo. Renaming either side must keep the R.id
    // reference and the field assignment in step.
    target.tvThisJiHuoMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tv_this_jihuo_money_title, "field 'tvThisJiHuoMoneyTitle'", TextView.class);
    target.tvThisJiHuoMoney = Utils.findRequiredViewAsType(source, R.id.tv_this_jihuo_money, "field 'tvThisJiHuoMoney'", TextView.class);
    target.tvThisJiHuoMoney2Title = Utils.findRequiredViewAsType(source, R.id.tv_this_jihuo_money2_title, "field 'tvThisJiHuoMoney2Title'", TextView.class);
    target.tvThisJiHuoMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_this_jihuo_money2, "field 'tvThisJiHuoMoney2'", TextView.class);
    target.tvLastJiHuoNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_last_jihuo_num_title, "field 'tvLastJiHuoNumTitle'", TextView.class);
    target.tvLastJiHuoNum = Utils.findRequiredViewAsType(source, R.id.tv_last_jihuo_num, "field 'tvLastJiHuoNum'", TextView.class);
    target.tvLastJiHuoNum2Title = Utils.findRequiredViewAsType(source, R.id.tv_last_jihuo_num2_title, "field 'tvLastJiHuoNum2Title'", TextView.class);
    target.tvLastJiHuoNum2 = Utils.findRequiredViewAsType(source, R.id.tv_last_jihuo_num2, "field 'tvLastJiHuoNum2'", TextView.class);
    target.tvLastJiHuoAvarageTitle = Utils.findRequiredViewAsType(source, R.id.tv_last_jihuo_avarage_title, "field 'tvLastJiHuoAvarageTitle'", TextView.class);
    target.tvLastJiHuoAvarage = Utils.findRequiredViewAsType(source, R.id.tv_last_jihuo_avarage, "field 'tvLastJiHuoAvarage'", TextView.class);
    target.tvLastJiHuoAvarage2Title = Utils.findRequiredViewAsType(source, R.id.tv_last_jihuo_avarage2_title, "field 'tvLastJiHuoAvarage2Title'", TextView.class);
    target.tvLastJiHuoAvarage2 = Utils.findRequiredViewAsType(source, R.id.tv_last_jihuo_avarage2, "field 'tvLastJiHuoAvarage2'", TextView.class);
    // The Next group is the last of the eight, giving 8 × 12 = 96 labelled views in all, plus the
    // header and summary views above.
    target.tvThisNextMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tv_this_next_money_title, "field 'tvThisNextMoneyTitle'", TextView.class);
    target.tvThisNextMoney = Utils.findRequiredViewAsType(source, R.id.tv_this_next_money, "field 'tvThisNextMoney'", TextView.class);
    target.tvThisNextMoney2Title = Utils.findRequiredViewAsType(source, R.id.tv_this_next_money2_title, "field 'tvThisNextMoney2Title'", TextView.class);
    target.tvThisNextMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_this_next_money2, "field 'tvThisNextMoney2'", TextView.class);
    target.tvLastNextNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_last_next_num_title, "field 'tvLastNextNumTitle'", TextView.class);
    target.tvLastNextNum = Utils.findRequiredViewAsType(source, R.id.tv_last_next_num, "field 'tvLastNextNum'", TextView.class);
    target.tvLastNextNum2Title = Utils.findRequiredViewAsType(source, R.id.tv_last_next_num2_title, "field 'tvLastNextNum2Title'", TextView.class);
    target.tvLastNextNum2 = Utils.findRequiredViewAsType(source, R.id.tv_last_next_num2, "field 'tvLastNextNum2'", TextView.class);
    target.tvLastNextAvarageTitle = Utils.findRequiredViewAsType(source, R.id.tv_last_next_avarage_title, "field 'tvLastNextAvarageTitle'", TextView.class);
    target.tvLastNextAvarage = Utils.findRequiredViewAsType(source, R.id.tv_last_next_avarage, "field 'tvLastNextAvarage'", TextView.class);
    target.tvLastNextAvarage2Title = Utils.findRequiredViewAsType(source, R.id.tv_last_next_avarage2_title, "field 'tvLastNextAvarage2Title'", TextView.class);
    target.tvLastNextAvarage2 = Utils.findRequiredViewAsType(source, R.id.tv_last_next_avarage2, "field 'tvLastNextAvarage2'", TextView.class);
    // rl_all is bound only for clicks and gets no field on the activity. The rlAllView field
    // is the only reference to it that unbind() can use.
    view = Utils.findRequiredView(source, R.id.rl_all, "method 'onClick'");
    rlAllView = view;
    // Same debouncing behaviour as the back button: a tap on rl_all is dropped if another
    // debounced click was handled earlier in the same main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // tv_go_detail is also bound only for clicks, so its View is held solely in tvGoDetailView for
    // later listener removal.
    view = Utils.findRequiredView(source, R.id.tv_go_detail, "method 'onClick'");
    tvGoDetailView = view;
    // Routes to the same onClick as the other two views; the activity receives the clicked view
    // and branches on it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Undoes the constructor in a set order: it claims the target, clears the activity's view
   * fields, then detaches the three listeners. Once it returns, neither the activity nor this
   * object refers to the bound views through these fields.
   */
  @Override
  public void unbind() {
    // Read into a local first so that the field can be cleared straight away while the local is
    // still used for the nulling below.
    RedActivity target = this.target;
    // A second call, or a call after the field was otherwise cleared, fails here, so callers must
    // make sure unbind() runs at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so the bindings count as cleared even if a later step throws.
    this.target = null;

    // Every activity field assigned in the constructor is nulled here, in the same order. A field
    // added to the constructor but left out here would keep that view reachable from the activity
    // after unbind().
    target.ivBack = null;
    target.tvTopTitle = null;
    target.tvTitleRight = null;
    target.tvThisAllMoney = null;
    target.tvLastSeftRed = null;
    // The Iron group's twelve fields are cleared together, mirroring their block in the
    // constructor; the other groups follow in the same order.
    target.tvThisIronMoneyTitle = null;
    target.tvThisIronMoney = null;
    target.tvThisIronMoney2Title = null;
    target.tvThisIronMoney2 = null;
    target.tvLastIronNumTitle = null;
    target.tvLastIronNum = null;
    target.tvLastIronNum2Title = null;
    target.tvLastIronNum2 = null;
    target.tvLastIronAvarageTitle = null;
    target.tvLastIronAvarage = null;
    target.tvLastIronAvarage2Title = null;
    target.tvLastIronAvarage2 = null;
    target.tvThisThreeMoneyTitle = null;
    target.tvThisThreeMoney = null;
    target.tvThisThreeMoney2Title = null;
    target.tvThisThreeMoney2 = null;
    target.tvLastThreeNumTitle = null;
    target.tvLastThreeNum = null;
    target.tvLastThreeNum2Title = null;
    target.tvLastThreeNum2 = null;
    target.tvLastThreeAvarageTitle = null;
    target.tvLastThreeAvarage = null;
    target.tvLastThreeAvarage2Title = null;
    target.tvLastThreeAvarage2 = null;
    target.tvThisFourMoneyTitle = null;
    target.tvThisFourMoney = null;
    target.tvThisFourMoney2Title = null;
    target.tvThisFourMoney2 = null;
    target.tvLastFourNumTitle = null;
    target.tvLastFourNum = null;
    target.tvLastFourNum2Title = null;
    target.tvLastFourNum2 = null;
    target.tvLastFourAvarageTitle = null;
    target.tvLastFourAvarage = null;
    target.tvLastFourAvarage2Title = null;
    target.tvLastFourAvarage2 = null;
    target.tvThisFiveMoneyTitle = null;
    target.tvThisFiveMoney = null;
    target.tvThisFiveMoney2Title = null;
    target.tvThisFiveMoney2 = null;
    target.tvLastFiveNumTitle = null;
    target.tvLastFiveNum = null;
    target.tvLastFiveNum2Title = null;
    target.tvLastFiveNum2 = null;
    target.tvLastFiveAvarageTitle = null;
    target.tvLastFiveAvarage = null;
    target.tvLastFiveAvarage2Title = null;
    target.tvLastFiveAvarage2 = null;
    // The Zuanshi block mirrors its constructor block, twelve fields from tvThisZuanshiMoneyTitle
    // to tvLastZuanshiAvarage2.
    target.tvThisZuanshiMoneyTitle = null;
    target.tvThisZuanshiMoney = null;
    target.tvThisZuanshiMoney2Title = null;
    target.tvThisZuanshiMoney2 = null;
    target.tvLastZuanshiNumTitle = null;
    target.tvLastZuanshiNum = null;
    target.tvLastZuanshiNum2Title = null;
    target.tvLastZuanshiNum2 = null;
    target.tvLastZuanshiAvarageTitle = null;
    target.tvLastZuanshiAvarage = null;
    target.tvLastZuanshiAvarage2Title = null;
    target.tvLastZuanshiAvarage2 = null;
    target.tvThisRongyaoMoneyTitle = null;
    target.tvThisRongyaoMoney = null;
    target.tvThisRongyaoMoney2Title = null;
    target.tvThisRongyaoMoney2 = null;
    target.tvLastRongyaoNumTitle = null;
    target.tvLastRongyaoNum = null;
    target.tvLastRongyaoNum2Title = null;
    target.tvLastRongyaoNum2 = null;
    target.tvLastRongyaoAvarageTitle = null;
    target.tvLastRongyaoAvarage = null;
    target.tvLastRongyaoAvarage2Title = null;
    target.tvLastRongyaoAvarage2 = null;
    target.tvThisJiHuoMoneyTitle = null;
    target.tvThisJiHuoMoney = null;
    target.tvThisJiHuoMoney2Title = null;
    target.tvThisJiHuoMoney2 = null;
    target.tvLastJiHuoNumTitle = null;
    target.tvLastJiHuoNum = null;
    target.tvLastJiHuoNum2Title = null;
    target.tvLastJiHuoNum2 = null;
    target.tvLastJiHuoAvarageTitle = null;
    target.tvLastJiHuoAvarage = null;
    target.tvLastJiHuoAvarage2Title = null;
    target.tvLastJiHuoAvarage2 = null;
    // The Next block is the last group cleared. After it, only the three clickable views held by
    // this object are still attached to listeners.
    target.tvThisNextMoneyTitle = null;
    target.tvThisNextMoney = null;
    target.tvThisNextMoney2Title = null;
    target.tvThisNextMoney2 = null;
    target.tvLastNextNumTitle = null;
    target.tvLastNextNum = null;
    target.tvLastNextNum2Title = null;
    target.tvLastNextNum2 = null;
    target.tvLastNextAvarageTitle = null;
    target.tvLastNextAvarage = null;
    target.tvLastNextAvarage2Title = null;
    target.tvLastNextAvarage2 = null;

    // Each anonymous listener captured the target activity, so removing the listeners stops a view
    // that outlives the activity from keeping it in memory, and later taps no longer reach
    // target.onClick.
    ivBackView.setOnClickListener(null);
    // Dropping the stored view after its listener is removed leaves this object holding no views,
    // so keeping the binding object around does not keep the layout alive.
    ivBackView = null;
    rlAllView.setOnClickListener(null);
    rlAllView = null;
    // The same two steps are done for tv_go_detail, the last of the three views that were given a
    // listener in the constructor.
    tvGoDetailView.setOnClickListener(null);
    tvGoDetailView = null;
  }
}
