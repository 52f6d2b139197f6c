/*
 * Connects a TradeIndexWarFragment to the views inside a source view and sends taps on three of
 * them to the fragment's onViewClicked, handing over the tapped view. The constructor looks up
 * each required id, casts it to TextView and assigns it to the matching fragment field. Three
 * views also get a debouncing click listener, and those views are kept here as well. unbind must
 * come after construction and may run only once: it nulls every fragment field and detaches the
 * three listeners.
 */
package com.dalrodex.zmrapp.view.trade;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class TradeIndexWarFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null as its "already unbound" marker.
     */
    private TradeIndexWarFragment target;

    /**
     * The three clickable views are held only so unbind can remove their listeners; ll_syb and
     * ll_ld are never assigned to the fragment.
     */
    private View vSYB;
    private View vLD;
    private View vTeam;

    public TradeIndexWarFragment_ViewBinding(final TradeIndexWarFragment target, View source) {
        this.target = target;

        View view;
        // tv_team_all_money is both a field and a tap target, so it is looked up once as a plain
        // View and then cast. The description string is what the lookup reports if the id is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.tv_team_all_money, "field 'tvTeamAllMoney' and method 'onViewClicked'");
        target.tvTeamAllMoney = Utils.castView(view, R.id.tv_team_all_money, "field 'tvTeamAllMoney'", TextView.class);
        vTeam = view;
        // A DebouncingOnClickListener drops a second tap that arrives before the first has been
        // handled, so a fast double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The remaining fields are display-only: each is looked up and cast in one step and gets
        // no listener.
        target.tvSelfAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_self_all_money, "field 'tvSelfAllMoney'", TextView.class);
        target.tvSelfCalMoney = Utils.findRequiredViewAsType(source, R.id.tv_self_cal_money, "field 'tvSelfCalMoney'", TextView.class);
        target.tvSelfServiceNumPlug = Utils.findRequiredViewAsType(source, R.id.tv_self_service_num_plug, "field 'tvSelfServiceNumPlug'", TextView.class);
        target.tvSelfServiceNum = Utils.findRequiredViewAsType(source, R.id.tv_self_service_num, "field 'tvSelfServiceNum'", TextView.class);
        target.tvSelfCheckNum = Utils.findRequiredViewAsType(source, R.id.tv_self_check_num, "field 'tvSelfCheckNum'", TextView.class);
        target.tvSelfCheckNumPlug = Utils.findRequiredViewAsType(source, R.id.tv_self_check_num_plug, "field 'tvSelfCheckNumPlug'", TextView.class);
        target.tvSelfBorrowMoney = Utils.findRequiredViewAsType(source, R.id.tv_self_borrow_money, "field 'tvSelfBorrowMoney'", TextView.class);

        target.tvLdCalMoney = Utils.findRequiredViewAsType(source, R.id.tv_ld_cal_money, "field 'tvLdCalMoney'", TextView.class);
        target.tvLdServiceNumPlug = Utils.findRequiredViewAsType(source, R.id.tv_ld_service_num_plug, "field 'tvLdServiceNumPlug'", TextView.class);
        target.tvLdServiceNum = Utils.findRequiredViewAsType(source, R.id.tv_ld_service_num, "field 'tvLdServiceNum'", TextView.class);
        target.tvLdCheckNum = Utils.findRequiredViewAsType(source, R.id.tv_ld_check_num, "field 'tvLdCheckNum'", TextView.class);
        target.tvLdCheckNumPlug = Utils.findRequiredViewAsType(source, R.id.tv_ld_check_num_plug, "field 'tvLdCheckNumPlug'", TextView.class);
        target.tvLdBorrowMoney = Utils.findRequiredViewAsType(source, R.id.tv_ld_borrow_money, "field 'tvLdBorrowMoney'", TextView.class);

        // ll_syb and ll_ld are only tap targets. All three listeners call the same onViewClicked
        // and pass the tapped view, so one handler serves them all.
        view = Utils.findRequiredView(source, R.id.ll_syb, "method 'onViewClicked'");
        vSYB = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ld, "method 'onViewClicked'");
        vLD = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TradeIndexWarFragment target = this.target;
        // A second unbind throws here instead of failing later on the already-nulled views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTeamAllMoney = null;
        target.tvSelfAllMoney = null;
        target.tvSelfCalMoney = null;
        target.tvSelfServiceNumPlug = null;
        target.tvSelfServiceNum = null;
        target.tvSelfCheckNum = null;
        target.tvSelfCheckNumPlug = null;
        target.tvSelfBorrowMoney = null;

        target.tvLdCalMoney = null;
        target.tvLdServiceNumPlug = null;
        target.tvLdServiceNum = null;
        target.tvLdCheckNum = null;
        target.tvLdCheckNumPlug = null;
        target.tvLdBorrowMoney = null;

        // Listeners are removed last; each anonymous listener holds the fragment, so leaving them
        // attached would keep it reachable from the view tree.
        vTeam.setOnClickListener(null);
        vTeam = null;
        vSYB.setOnClickListener(null);
        vSYB = null;
        vLD.setOnClickListener(null);
        vLD = null;
    }
}
