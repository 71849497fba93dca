/*
 * Robolectric tests that drive the app's screens from the outside: the splash and shortcut, the
 * menu's buttons, share and SMS intents, the exit dialog, the article grid, the web pages and the
 * video list backed by a local VideoApiServer. Screen changes are followed by reading the next
 * started intent and starting its target with it, since Robolectric does not start it. Video tests
 * set the system property video.api.root to the local server and wait on the main looper for
 * background fetches; the After method clears the property and stops the server.
 */
package net.st.smileteam.thetipshungry4you.v0x1.acivy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import net.st.smileteam.thetipshungry4you.v0x1.R;
import net.st.smileteam.thetipshungry4you.v0x1.acivy.utils.Video;
import net.st.smileteam.thetipshungry4you.v0x1.acivy.utils.VideoViewPlay;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;

import videoapi.VideoApiServer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Null until a video test starts the server, and stopVideoApi then skips it.
     */
    private VideoApiServer api;
    /**
     * The video screen opened last; search types into its box.
     */
    private VideoBook book;

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs create, start, resume and makes the activity visible, so its layout and
        // whatever onCreate built exist on return.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent started(Activity from) {
        // Each call takes the next intent off the shadow's queue of started activities, so
        // successive calls see successive starts; null when none is left.
        return shadowOf(from).getNextStartedActivity();
    }

    private static void pressBack(Activity activity) {
        // Both the down and the up event are sent, as a real key press would, so code reacting to
        // either one sees it.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void splashFillsItsBarAsksForTheShortcutAndOpensTheMainMenu() throws Exception {
        // Runs the launcher activity until it finishes, so the bar and the next intent are read
        // after the fact.
        Activity splash = StartApp.runLauncherActivity();
        assertEquals(100, ((ProgressBar) splash.findViewById(R.id.progressBar)).getProgress());
        assertEquals(MyActivity.class.getName(), started(splash).getComponent().getClassName());
        // get(0) takes the first broadcast the application sent, so any earlier broadcast would
        // make this check read the wrong intent.
        Intent shortcut = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", shortcut.getAction());
        assertEquals(splash.getString(R.string.app_name), shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
    }

    @Test
    public void menuButtonsOpenTheirScreensShareCarriesTheNameAndAdsShow() {
        MyActivity menu = start(MyActivity.class, null);
        // buttons and screens are parallel: the i-th button must start the i-th screen as the next
        // started activity, read once per click.
        int[] buttons = {R.id.imgview1, R.id.imgview2, R.id.imgview3, R.id.imgview4, R.id.imgview5, R.id.imgview6};
        Class<?>[] screens = {ArticleGroup.class, VideoBook.class, RateMeBook.class,
                TwitterBook.class, FaceBook.class, BingBook.class};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), started(menu).getComponent().getClassName());
        }
        String name = menu.getString(R.string.app_name);
        menu.findViewById(R.id.share).performClick();
        // Share must wrap its send intent under EXTRA_INTENT, as a chooser does; the app name must
        // be that inner intent's text.
        assertEquals(name, ((Intent) started(menu).getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        menu.findViewById(R.id.sms).performClick();
        // The SMS button must start its activity for result.
        Intent sms = shadowOf(menu).getNextStartedActivityForResult().intent;
        // Body and data are joined in one comparison: the body must be exactly the app name and
        // the data exactly smsto: with no number.
        assertEquals(name + "smsto:", sms.getStringExtra("sms_body") + sms.getData());

        // The stub InterstitialAd toasts "Ad " plus its unit id when shown, so this passes only if
        // the menu showed an interstitial whose id is the ccc string.
        assertEquals("Ad " + menu.getString(R.string.ccc), ShadowToast.getTextOfLatestToast());
        RelativeLayout parent = menu.findViewById(R.id.parentLayout);
        // The banner must be the last child of parentLayout; RelativeLayout stores a rule without
        // an anchor view as TRUE.
        AdView banner = (AdView) parent.getChildAt(parent.getChildCount() - 1);
        assertEquals(menu.getString(R.string.hhh), banner.getAdUnitId());
        assertEquals(RelativeLayout.TRUE,
                ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
    }

    @Test
    public void backOnTheMenuAsksCancelStaysOkLeaves() {
        MyActivity menu = start(MyActivity.class, null);
        // Toasts from start-up are counted so that only later ones matter.
        int toasts = ShadowToast.shownToastCount();
        // The event is null, so the menu must handle this key from its code alone, without reading
        // the event.
        menu.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, null);
        assertEquals(toasts, ShadowToast.shownToastCount());
        pressBack(menu);
        // A button's dismiss is posted to the main looper, so idle() must run before isShowing is
        // read.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(menu.getMainLooper()).idle();
        // Cancel has no listener in DialogExit, so the dialog closes and the menu stays.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing() || menu.isFinishing());
        pressBack(menu);
        // OK reaches activity.finish through DialogExit's listener.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(menu.getMainLooper()).idle();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void gridShowsTheTitlesAndEntryNOpensArticleNPlusOneWhichLoadsAndGoesBackInThePage() {
        ArticleGroup group = start(ArticleGroup.class, null);
        GridView grid = group.findViewById(R.id.gridView);
        String[] entries = group.getResources().getStringArray(R.array.titles);
        // One cell per entry of the titles array.
        assertEquals(entries.length, grid.getAdapter().getCount());
        View cell = grid.getAdapter().getView(1, null, grid);
        // Each titles entry holds title and subtitle joined by a comma, so the cell's two texts
        // rejoined with a comma must give the entry back.
        assertEquals(entries[1], ((TextView) cell.findViewById(R.id.picTitle)).getText() + ","
                + ((TextView) cell.findViewById(R.id.picSubTitle)).getText());
        // Position 1 is the second entry and must open the page numbered 2, text2.html.
        grid.performItemClick(cell, 1, 1);

        ArticleBook article = start(ArticleBook.class, started(group));
        WebView view = article.findViewById(R.id.artWiew);
        ShadowWebView web = shadowOf(view);
        assertTrue(web.getLastLoadedUrl().endsWith("/html/text2.html"));
        // Robolectric never finishes loading a page, so the client's onPageFinished is called by
        // hand; the progress view mp must then be gone.
        web.getWebViewClient().onPageFinished(view, web.getLastLoadedUrl());
        assertEquals(View.GONE, article.findViewById(R.id.mp).getVisibility());
        // With two history entries the first back must call goBack once; after that one entry is
        // left, so the second back must finish the activity.
        web.pushEntryToHistory(web.getLastLoadedUrl());
        web.pushEntryToHistory("http://guide-content.example/next.html");
        pressBack(article);
        assertEquals(1, web.getGoBackInvocations());
        pressBack(article);
        assertTrue(article.isFinishing());
    }

    @Test
    public void eachWebPageLoadsItsAddressAndHidesProgressOnceLoaded() {
        // Each row: the screen, its web view id and a piece its loaded address must contain; each
        // must show mp until the page has finished.
        Object[][] pages = {{TwitterBook.class, R.id.twWiew, "twitter.com/"}, {FaceBook.class, R.id.fbWiew, "facebook.com/"},
                {BingBook.class, R.id.bingView, "bing.com/search"}, {RateMeBook.class, R.id.rateWiew, "play.google.com/"}};
        for (Object[] page : pages) {
            // asSubclass checks that the row's class is an Activity before starting it.
            Activity activity = start(((Class<?>) page[0]).asSubclass(Activity.class), null);
            WebView view = activity.findViewById((Integer) page[1]);
            assertTrue(shadowOf(view).getLastLoadedUrl().contains((String) page[2]));
            assertEquals(View.VISIBLE, activity.findViewById(R.id.mp).getVisibility());
            shadowOf(view).getWebViewClient().onPageFinished(view, shadowOf(view).getLastLoadedUrl());
            assertEquals(View.GONE, activity.findViewById(R.id.mp).getVisibility());
        }
    }

    private ListView openVideoBook(String path) throws Exception {
        // The server reads catalog.tsv and thumb.png from stubs/videoapi, resolved against the
        // working directory of the test run.
        api = new VideoApiServer(new File("stubs/videoapi"));
        // path is appended to the server's root so a test can aim elsewhere on the same server; it
        // is set before the screen starts.
        System.setProperty("video.api.root", api.root() + path);
        book = start(VideoBook.class, null);
        return book.findViewById(R.id.list);
    }

    @After
    public void stopVideoApi() {
        // Cleared so a later test does not see this server's address.
        System.clearProperty("video.api.root");
        if (api != null) {
            api.stop();
        }
    }

    private static ListAdapter listAfter(ListView list, ListAdapter before) throws Exception {
        // Waits for a different adapter object, not a changed count, so each answer must set a
        // fresh adapter; after the 20-second limit the old one is returned and the caller's checks
        // fail.
        StartApp.runMainLooperUntil(() -> list.getAdapter() != before);
        return list.getAdapter();
    }

    private ListAdapter search(ListView list, String words) throws Exception {
        // Kept so the wait ends only when the answer for these words has replaced it.
        ListAdapter before = list.getAdapter();
        ((EditText) book.findViewById(R.id.seachEdit)).setText(words);
        book.findViewById(R.id.seachBtn).performClick();
        return listAfter(list, before);
    }

    @Test
    public void videoListShowsTheGuideVideosAndPlaysATappedOne() throws Exception {
        ListView list = openVideoBook("");
        ListAdapter shown = listAfter(list, null);
        assertEquals(4, shown.getCount());
        View row = shown.getView(0, null, list);
        // 4:05 is 245 seconds: 4 * 60 + 5.
        assertEquals("4:05", ((TextView) row.findViewById(R.id.videoDuration)).getText().toString());
        ImageView thumb = row.findViewById(R.id.videoThumb);
        // The thumbnail arrives from a background download posted to the main looper, so the
        // looper runs until a drawable appears.
        StartApp.runMainLooperUntil(() -> thumb.getDrawable() != null);
        assertNotNull(thumb.getDrawable());

        // With a null view the item listener still gets position 1; the second video's id, x7hs02,
        // must end the embed address.
        list.performItemClick(null, 1, 1);
        WebView player = start(VideoViewPlay.class, started(book)).findViewById(R.id.playView);
        assertEquals("https://www.dailymotion.com/embed/video/x7hs02", shadowOf(player).getLastLoadedUrl());
    }

    @Test
    public void typedWordsChooseTheVideosAndAnEmptyBoxSearchesVideo() throws Exception {
        ListView list = openVideoBook("");
        listAfter(list, null);
        // The stub lowercases both the words and each title and needs every word in the title, so
        // only one video matches.
        ListAdapter found = search(list, "MEGALODON hunting");
        assertEquals(1, found.getCount());
        assertEquals("x7hs02", ((Video) found.getItem(0)).getLink());
        // Clearing the box must bring the full four rows back.
        assertEquals(4, search(list, "").getCount());
    }

    @Test
    public void offlineNothingIsFetched() throws Exception {
        // With no active network info, getActiveNetworkInfo gives null, so a check like
        // ConnectNetwork's reports no connection.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ListView list = openVideoBook("");
        // Nothing should arrive, so a fixed pause and one idle give any fetch started anyway time
        // to post an adapter before checking that none was set.
        Thread.sleep(500);
        shadowOf(book.getMainLooper()).idle();
        assertNull(list.getAdapter());
    }

    @Test
    public void anAnswerThatIsNotTheApisJsonLeavesAnEmptyList() throws Exception {
        // The root points inside /thumb/, a context that answers every path below it with the PNG
        // bytes instead of JSON; the list must still get an adapter, with no rows.
        ListView list = openVideoBook("/thumb/x");
        assertEquals(0, listAfter(list, null).getCount());
    }
}
