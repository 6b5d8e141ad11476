/*
 * Walks each reading from the menu's button to its result screen. It checks that cards turn only
 * in order and that every text shown matches the cards actually drawn. Each card's name is read
 * back from the drawable its view was loaded from. The expected text is that name plus a suffix
 * such as _tarot3, so the tests hold whatever the shuffles pick. Screens supplies the moves
 * through the Intents the app starts, and the readers for dialogs and their messages.
 */
package valvadex.ai_mmfrutos7878.Tarot_of_the_vampires_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowView.clickOn;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;

import java.util.HashSet;
import java.util.List;

import valvadex.ai_mmfrutos7878.Tarot_of_the_vampires_lite.DailyCard.DailyCard;
import valvadex.ai_mmfrutos7878.Tarot_of_the_vampires_lite.DailyCard.DailyCard_next;
import valvadex.ai_mmfrutos7878.Tarot_of_the_vampires_lite.MyLife.MyLife;
import valvadex.ai_mmfrutos7878.Tarot_of_the_vampires_lite.MyLife.MyLife_next;
import valvadex.ai_mmfrutos7878.Tarot_of_the_vampires_lite.Tarot3.Tarot3;
import valvadex.ai_mmfrutos7878.Tarot_of_the_vampires_lite.Tarot3.Tarot3_next;
import valvadex.ai_mmfrutos7878.Tarot_of_the_vampires_lite.TheCelticCross.TheCelticCross;

public class ReadingsTest extends Screens {
    @Test
    public void dailyCardOpensOnceAndTellsTheDrawnCard() {
        MainMenu menu = menu().get();
        click(menu, R.string.daily_card);
        DailyCard picker = next(menu, DailyCard.class).get();
        // Face-down cards are found by their shared label, in layout order.
        List<View> cards = find(picker, R.string.card);
        // performClick, since clickOn lets the clock run on
        cards.get(0).performClick();
        // A second pick before the delay runs out must not start a second screen.
        cards.get(1).performClick();
        // The picked card is hidden at once, before any delay passes.
        assertEquals(View.GONE, cards.get(0).getVisibility());
        // The move to the next screen is delayed: nothing has started after 99 ms, and after 1 ms
        // more, 100 in all, the screen has started.
        idle(99);
        assertNull(shadowOf(picker).peekNextStartedActivity());
        idle(1);
        DailyCard_next daily = next(picker, DailyCard_next.class).get();
        // next has already consumed the one Intent that was started, so null here shows that the
        // second pick started nothing.
        assertNull(shadowOf(picker).getNextStartedActivity());
        assertEquals(app.getString(R.string.focus_on_your), message());
        click(daily, R.string.tell_me);
        // The shown card is read from the image's drawable, so if it is c7, the text told must be
        // the c7_daily string.
        String card = card(((ImageView) daily.findViewById(R.id.single_card)).getDrawable());
        assertEquals(text(card, "_daily"), message());
        click(daily, R.string.back);
        assertTrue(daily.isFinishing());
    }

    @Test
    public void threeCardsTurnInOrderAndJoinTheirMeanings() {
        // reading picks three cards in the picker and waits out its delay before opening the
        // result screen.
        Tarot3_next reading = reading(R.string.three_cards, Tarot3.class, Tarot3_next.class);
        // The interpretation button is passed as the last view, so it must stay disabled until the
        // third card turns.
        List<String> cards = turnInOrder(reading.findViewById(R.id.card1), reading.findViewById(R.id.card2),
                reading.findViewById(R.id.card3), reading.findViewById(R.id.inte));
        click(reading, R.string.interpretation);
        // Meanings come in turn order, joined by single newlines, with none before the first or
        // after the last.
        assertEquals(text(cards.get(0), "_tarot3") + "\n" + text(cards.get(1), "_tarot3") + "\n"
                + text(cards.get(2), "_tarot3"), message());
        click(reading, R.string.back);
        assertTrue(reading.isFinishing());
    }

    @Test
    public void myLifeRevealsPastPresentFutureAndSharesAMeaning() {
        MyLife_next reading = reading(R.string.my_life, MyLife.class, MyLife_next.class);
        // The result screen opens with a dialog asking the user to press the cards in order.
        assertEquals(app.getString(R.string.press_the_cards_in_order), message());
        View past = reading.findViewById(R.id.card_past);
        View future = reading.findViewById(R.id.card_future);
        // turnInOrder turns past and present and checks that future is then enabled; future itself
        // is turned on the next line.
        List<String> cards = turnInOrder(past, reading.findViewById(R.id.card_present), future);
        clickOn(future);
        // The future card's name is read from its background after its turn, like the others.
        cards.add(card(future.getBackground()));
        int[] texts = {R.id.past_text, R.id.present_text, R.id.future_text};
        String[] readings = {"_past", "_present", "_future"};
        for (int i = 0; i < 3; i++) {
            assertEquals(text(cards.get(i), readings[i]), ((TextView) reading.findViewById(texts[i])).getText().toString());
        }
        // A turned card can be pressed again to show its own meaning.
        clickOn(past);
        assertEquals(text(cards.get(0), "_past"), message());
        // The dialog's negative button shares that meaning by starting a chooser that wraps a
        // plain-text send of the same text.
        clickOn(dialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        Intent chooser = shadowOf(reading).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(text(cards.get(0), "_past"), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void celticCrossTurnsTenDifferentCardsAndListsTheirPositions() {
        MainMenu menu = menu().get();
        click(menu, R.string.celtic_cross);
        TheCelticCross cross = next(menu, TheCelticCross.class).get();
        // Ten card views plus the interpretation button, so turnInOrder turns all ten and checks
        // that the button unlocks only after the tenth.
        View[] views = new View[11];
        for (int i = 0; i < 10; i++) {
            views[i] = cross.findViewById(app.getResources().getIdentifier("cross" + (i + 1), "id", app.getPackageName()));
        }
        views[10] = cross.findViewById(R.id.inte);
        List<String> cards = turnInOrder(views);
        // The ten cards are the first ten of 22 shuffled names with no repeats, so all of them
        // must differ.
        assertEquals(10, new HashSet<>(cards).size());
        click(cross, R.string.interpretation);
        String[] positions = app.getResources().getStringArray(R.array.celtic_cross_positions);
        // One line per position: if the shuffle put c7 first, the first line is the first
        // position, a colon and a space, then the c7_tarot3 text.
        String[] lines = message().split("\n");
        assertEquals(10, lines.length);
        for (int i = 0; i < 10; i++) {
            assertEquals(positions[i] + ": " + text(cards.get(i), "_tarot3"), lines[i]);
        }
        // The back button must finish the reading.
        click(cross, R.string.back);
        assertTrue(cross.isFinishing());
    }
}
