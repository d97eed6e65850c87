/*
 * String function chosen by variant: 0 tests whether the input equals text, and any other variant
 * prepends text to the given line.
 */
package app.form.sync;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class PrefixMapper extends Lambda implements Function1 {
    public final int variant;

    public final String text;

    public PrefixMapper(String str, int i) {
        super(1);
        this.variant = i;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // areEqual accepts null on either side, so a null input matches a null text.
                return Intrinsics.areEqual((String) obj, this.text);
            default:
                String line = (String) obj;
                Intrinsics.checkNotNullParameter(line, "line");
                // Example: text "> " and line "a" give "> a".
                return this.text + line;
        }
    }
}
