/*
 * isActive turns true at the first start and never turns false again, unlike the real view, whose
 * finished parties end.
 */
package nl.dionsegijn.konfetti.xml;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import java.util.ArrayList;
import java.util.List;
import unnamed.ConfettiParty;

/** Stands in for nl.dionsegijn.konfetti.xml.KonfettiView: keeps the parties started, draws none. */
public class KonfettiView extends View {
    private final List<ConfettiParty> parties = new ArrayList<>();

    public KonfettiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(ConfettiParty party) {
        parties.add(party);
    }

    public boolean isActive() {
        return !parties.isEmpty();
    }
}
