/*
 * Drives the HCK contest screens end to end against the stub server. Each test opens a route as
 * the agent with the given phone number, walks from the season list into a sub-screen, and checks
 * both what that screen shows and what the server's Store holds afterwards. Store reads and writes
 * sit inside synchronized (server.store()) blocks. Screens that fill from a server reply are
 * checked only after waitFor sees the expected rows or text. In the season list, position 0
 * carries the create, record and rank entries, and the teams follow from position 1.
 */
package com.dalrodex.zmrapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.view.WebviewActivity;
import com.dalrodex.zmrapp.view.hck.HckAgentsFragment;
import com.dalrodex.zmrapp.view.hck.HckCreateTeamOneFragment;
import com.dalrodex.zmrapp.view.hck.HckCreateTeamTwoFragment;
import com.dalrodex.zmrapp.view.hck.HckRankActivity;
import com.dalrodex.zmrapp.view.hck.HckRankFragment;
import com.dalrodex.zmrapp.view.hck.HckRankNewFragment;
import com.dalrodex.zmrapp.view.hck.HckRecordFragment;
import com.dalrodex.zmrapp.view.hck.HckScoreActivity;
import com.dalrodex.zmrapp.view.hck.HckScoreDetailActivity;
import com.dalrodex.zmrapp.view.hck.HckShareActivity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;

import stubserver.Store;

/** The HCK team contest, reached from the home routes app://hck/manage and app://hck/activity. */
public class HckTest extends ScreenTest {

    @Test
    public void seasonHomeShowsSeasonTeamsRulesAndScoreboard() {
        Activity season = openRoute("13800000001", "app://hck/manage");
        // The season title fills from the server reply, so it is polled before anything else is
        // asserted.
        waitFor("season", () -> "第二赛季".equals(shown(season, R.id.tv_top_title)));
        RecyclerView teams = season.findViewById(R.id.rv_common_list);
        waitFor("teams", () -> rows(teams) == 2); // the two passed teams
        // Position 0 is the header row holding the create, record and rank entries that the other
        // tests tap, so the two teams counted above sit at positions 1 and 2.
        View first = row(teams, 1);
        assertEquals("未来之星队", shown(first, R.id.tv_title));
        assertEquals("审核通过", shown(first, R.id.tv_status));
        // Position 2 is the running team, the one whose title opens the scoreboard below.
        assertEquals("进行中", shown(row(teams, 2), R.id.tv_status));

        tap(season.getWindow().getDecorView(), R.id.tv_title_white_right);
        // getNextStartedActivity takes the rules intent off the started-activity queue, so the
        // later peek for the scoreboard cannot pick up this one instead.
        Intent rules = shadowOf(season).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), rules.getComponent().getClassName());

        View running = row(teams, 2);
        touch(running, running.findViewById(R.id.tv_title)); // the running team: its scoreboard
        // The test polls with peek, which leaves the scoreboard intent queued for follow to launch
        // rather than consuming it.
        waitFor("scoreboard", () -> shadowOf(season).peekNextStartedActivity() != null);
        Activity score = follow(season);
        assertTrue(score instanceof HckScoreActivity);
        // Only the open count is waited on; the member and check fields asserted next are expected
        // from the same reply.
        waitFor("score", () -> shown(score, R.id.tv_open).equals("4"));
        assertEquals("2", shown(score, R.id.tv_member)); // leader and one member
        assertEquals("昨日+1", shown(score, R.id.tv_member_add));
        assertEquals("3", shown(score, R.id.tv_check));
        assertEquals("昨日+3", shown(score, R.id.tv_open_add));

        RecyclerView members = score.findViewById(R.id.rv_common_list);
        waitFor("members", () -> rows(members) == 2);
        View member = row(members, 0);
        // The first member's detail shows that member's own counts, 3 opened and +2 yesterday,
        // against the team's 4 and +3 above.
        touch(member, member.findViewById(R.id.tv_name));
        Activity detail = follow(score);
        assertTrue(detail instanceof HckScoreDetailActivity);
        waitFor("detail", () -> shown(detail, R.id.tv_open).equals("3"));
        assertEquals("昨日+2", shown(detail, R.id.tv_open_add));
    }

    @Test
    public void createTeamWaitsForReviewThenShowsInTheSeason() {
        // A different agent from the first test; this one creates the team whose stored fields are
        // checked below.
        Activity season = openRoute("13800000002", "app://hck/manage");
        RecyclerView teams = season.findViewById(R.id.rv_common_list);
        waitFor("teams", () -> rows(teams) == 2);
        // The create entry lives in the header at position 0, not in a team row.
        tap(row(teams, 0), R.id.ll_hck_create_team);
        FragmentActivity create = (FragmentActivity) follow(season);
        // Step one of the two-step create flow: a choice via ll_select, then tv_next moves the
        // activity on to step two.
        View one = fragment(create, HckCreateTeamOneFragment.class, 0).getView();
        tap(one, R.id.ll_select);
        tap(one, R.id.tv_next);

        HckCreateTeamTwoFragment two = fragment(create, HckCreateTeamTwoFragment.class, 0);
        View form = two.getView();
        pick(form.findViewById(R.id.ll_city)); // built once the regions came
        // The province and headcount asserted after saving, 山东省 and 3, come from these picks,
        // since none of the typed fields carry them.
        pick(form.findViewById(R.id.ll_date));
        pick(form.findViewById(R.id.ll_number));
        ((TextView) form.findViewById(R.id.et_name)).setText("青岛新军");
        ((TextView) form.findViewById(R.id.et_desc)).setText("新组建的团队");
        assertFalse(form.findViewById(R.id.tv_next).isEnabled()); // no slogan yet: the app holds it back
        ((TextView) form.findViewById(R.id.et_slogan)).setText("一起冲");
        // Filling the slogan is the last input the next button waits on.
        assertTrue(form.findViewById(R.id.tv_next).isEnabled());
        form.findViewById(R.id.tv_next).performClick();
        // The submission goes out only after this confirmation dialog is accepted.
        tapDialogText("确认");

        // A one-element array lets the polling lambda hand the found team out, since a lambda can
        // only capture effectively final locals.
        Store.HckTeam[] made = new Store.HckTeam[1];
        waitFor("team made", () -> {
            // The team list is walked under the store's lock, as every store access in these tests
            // is.
            synchronized (server.store()) {
                // If more than one team had this title, the last one in the list would win.
                for (Store.HckTeam t : server.store().data.hck_teams) if ("青岛新军".equals(t.title)) made[0] = t;
            }
            return made[0] != null;
        });
        assertEquals("山东省", made[0].province);
        assertEquals(3, made[0].person);
        // Review "0" is the state of a fresh, unreviewed team; approving it next is what lets the
        // reopened season list show three teams.
        assertEquals("0", made[0].review);
        synchronized (server.store()) {
            server.store().reviewHckTeam(made[0].id, true);
        }
        // The season screen is opened again from the main screen so that its list is fetched anew
        // after the approval.
        AppUtils.onParamClicked(main, "0", "app://hck/manage", "");
        RecyclerView again = follow(main).findViewById(R.id.rv_common_list);
        waitFor("new team listed", () -> rows(again) == 3);
        // The approved team comes first, at position 1 straight after the header, ahead of the two
        // older teams.
        assertEquals("青岛新军", shown(row(again, 1), R.id.tv_title));
    }

    @Test
    public void recordsEditHeadcountAndManageMembers() {
        // This agent leads exactly one team, store id 4, which the edit and the member removal
        // below act on.
        Activity season = openRoute("13800000004", "app://hck/manage");
        RecyclerView teams = season.findViewById(R.id.rv_common_list);
        waitFor("teams", () -> rows(teams) == 2);
        tap(row(teams, 0), R.id.ll_hck_record);
        FragmentActivity record = (FragmentActivity) follow(season);
        // Page 1 of the record pager lists the teams this agent leads; the fragment index passed
        // next has to match the page shown.
        showTab(record, R.id.view_pager, 1);
        HckRecordFragment mine = fragment(record, HckRecordFragment.class, 1);
        RecyclerView list = mine.getView().findViewById(R.id.rv_common_list);
        waitFor("my teams", () -> rows(list) == 1);
        assertEquals("未来之星队", shown(row(list, 0), R.id.tv_title));

        View screen = record.getWindow().getDecorView();
        View panel = screen.findViewById(R.id.rl_dialog);
        // The edit panel starts hidden and shows only once a team's edit button is touched.
        assertEquals(View.GONE, panel.getVisibility());
        View team = row(list, 0);
        touch(team, team.findViewById(R.id.tv_edit)); // the record screen's edit panel: headcount from its picker
        assertEquals(View.VISIBLE, panel.getVisibility());
        // tv_desc_one opens the headcount picker, confirmPicker accepts its current choice, and
        // tv_confirm sends the edit and closes the panel.
        tap(screen, R.id.tv_desc_one);
        confirmPicker();
        tap(screen, R.id.tv_confirm);
        assertEquals(View.GONE, panel.getVisibility());
        waitFor("edited", () -> {
            synchronized (server.store()) {
                // The edit counts as saved once team 4's person reaches 3.
                return server.store().hckTeam("4").person == 3;
            }
        });

        // the list is read again after the edit: its row, not the empty view shown while the reply is on its way
        waitFor("my teams again", () -> row(list, 0).findViewById(R.id.iv_left) != null);
        tap(row(list, 0), R.id.iv_left); // team management
        FragmentActivity agents = (FragmentActivity) follow(record);
        // Fragment 0 of the management screen lists the team's members; the applicants list is
        // fragment 1, as used in the next test.
        RecyclerView members = fragment(agents, HckAgentsFragment.class, 0).getView().findViewById(R.id.rv_common_list);
        waitFor("members", () -> rows(members) == 1);
        // Deleting the only member leaves the stored member list empty, which the poll below waits
        // for.
        tap(row(members, 0), R.id.tv_del);
        waitFor("dropped", () -> {
            synchronized (server.store()) {
                return server.store().hckTeam("4").members.isEmpty();
            }
        });
    }

    @Test
    public void leaderAcceptsAnApplicantUntilTheTeamIsFull() {
        Activity season = openRoute("13800000001", "app://hck/manage");
        RecyclerView teams = season.findViewById(R.id.rv_common_list);
        waitFor("teams", () -> rows(teams) == 2);
        tap(row(teams, 0), R.id.ll_hck_record);
        FragmentActivity record = (FragmentActivity) follow(season);
        RecyclerView joined = fragment(record, HckRecordFragment.class, 0).getView().findViewById(R.id.rv_common_list);
        // Tab 0, the joined teams, is checked first; then the pager moves to tab 1 for the team
        // this agent leads.
        waitFor("joined teams", () -> rows(joined) == 2);
        showTab(record, R.id.view_pager, 1);
        RecyclerView mine = fragment(record, HckRecordFragment.class, 1).getView().findViewById(R.id.rv_common_list);
        waitFor("my team", () -> rows(mine) == 1);

        tap(row(mine, 0), R.id.iv_right); // invitation poster
        waitFor("share", () -> shadowOf(record).peekNextStartedActivity() != null);
        Activity share = follow(record);
        assertTrue(share instanceof HckShareActivity);
        waitFor("poster", () -> "掌门先锋队".equals(shown(share, R.id.tv_title)));
        // The poster carries the phone of the agent the route was opened as.
        assertEquals("13800000001", shown(share, R.id.tv_phone));
        grantCamera(); // the pictures allowed: the poster card goes to the album as a JPEG
        ByteArrayOutputStream saved = new ByteArrayOutputStream(); // the album's first picture
        // Robolectric's content resolver hands this stream to the app when it opens that image URI
        // for writing, so the saved bytes can be inspected.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), saved);
        tap(share.findViewById(R.id.iv_down));
        assertEquals("已保存到相册", nextToast());
        assertTrue(saved.size() > 0);
        // A JPEG file begins with the 0xFF byte of its start-of-image marker; masking with 0xFF
        // turns the signed byte back into 255 for the comparison.
        assertEquals(0xFF, saved.toByteArray()[0] & 0xFF);

        tap(row(mine, 0), R.id.iv_left);
        FragmentActivity agents = (FragmentActivity) follow(record);
        // tv_right switches the management screen to its applicants page, fragment index 1.
        agents.findViewById(R.id.tv_right).performClick();
        RecyclerView applicants = fragment(agents, HckAgentsFragment.class, 1).getView().findViewById(R.id.rv_common_list);
        waitFor("applicants", () -> rows(applicants) == 1);
        // iv_left on an applicant row accepts that applicant.
        tap(row(applicants, 0), R.id.iv_left);
        waitFor("team full: screen closed", agents::isFinishing);
        synchronized (server.store()) {
            // The accepted applicant is the second entry of team 2's members, and status "1" is
            // what acceptance leaves there.
            assertEquals("1", server.store().hckTeam("2").members.get(1).status);
        }
    }

    @Test
    public void rankingsOrderTeamsAndAgentsByScore() {
        Activity season = openRoute("13800000001", "app://hck/manage");
        RecyclerView teams = season.findViewById(R.id.rv_common_list);
        waitFor("teams", () -> rows(teams) == 2);
        tap(row(teams, 0), R.id.ll_hck_rank);
        // The cast fails the test at once if the rank entry opens any other screen.
        HckRankActivity rank = (HckRankActivity) follow(season);
        RecyclerView teamRank = fragment(rank, HckRankFragment.class, 0).getView().findViewById(R.id.rv_common_list);
        waitFor("team ranking", () -> rows(teamRank) == 2);
        assertEquals("第二赛季", shown(rank, R.id.tv_season)); // the season listed, the newest
        assertEquals("掌门先锋队", shown(row(teamRank, 0), R.id.tv_title));
        // Rows come highest score first, so the top team shows 7.
        assertEquals("7", shown(row(teamRank, 0), R.id.tv_number));
        showTab(rank, R.id.view_pager, 1);
        // Page 1 holds the personal ranking in a second HckRankFragment.
        RecyclerView people = fragment(rank, HckRankFragment.class, 1).getView().findViewById(R.id.rv_common_list);
        waitFor("personal ranking", () -> rows(people) == 2);
        assertEquals("王建国", shown(row(people, 0), R.id.tv_title));
        // The top agent's 6 heads the personal list.
        assertEquals("6", shown(row(people, 0), R.id.tv_number));
    }

    @Test
    public void newRankingShowsTheSeasonsLeadersAndMyPlace() {
        FragmentActivity rank = (FragmentActivity) openRoute("13800000004", "app://hck/activity");
        // The pages are added as fragments once the seasons arrive, so two fragments means both
        // the team page and the personal page exist.
        waitFor("seasons", () -> rank.getSupportFragmentManager().getFragments().size() == 2);
        View teams = fragment(rank, HckRankNewFragment.class, 0).getView();
        // An empty own-rank text means the team reply has not been drawn yet.
        waitFor("team ranking", () -> shown(teams, R.id.tv_me_one_rank).length() > 0);
        showTab(rank, R.id.vp_viewpager, 1);
        View people = fragment(rank, HckRankNewFragment.class, 1).getView();
        // ViewPager keeps the neighbouring page attached after the switch to page 1, so the team
        // page's fields can still be read.
        assertEquals("1", shown(teams, R.id.tv_me_one_rank));
        assertEquals("排位战队", shown(teams, R.id.tv_me_one_title));
        assertEquals("5", shown(teams, R.id.tv_me_one_num));
        waitFor("personal ranking", () -> shown(people, R.id.tv_me_two_rank).length() > 0);
        assertEquals("2", shown(people, R.id.tv_me_two_rank)); // 李红 4, then 赵强 1
    }
}
