/*
 * Builds a regex Pattern from a string held by a DialogButtonListener. Variant 0 compiles regex as
 * written; any other variant compiles caseInsensitiveRegex with case folding. A null source string
 * yields null instead of a Pattern.
 */
package app.form.sync;

import functions.RetryAction;
import kotlin.jvm.internal.Lambda;

import java.util.regex.Pattern;

public final class PatternProvider extends Lambda implements RetryAction {

    public final int variant;

    public final DialogButtonListener holder;

    public PatternProvider(DialogButtonListener holder, int i) {
        super(0);
        this.variant = i;
        this.holder = holder;
    }

    /**
     * Compiles again on every call, and a malformed expression throws PatternSyntaxException.
     */
    public final Pattern compile() {
        switch (this.variant) {
            case 0: {
                String str = this.holder.regex;
                return str != null ? Pattern.compile(str) : null;
            }
            default: {
                String str2 = this.holder.caseInsensitiveRegex;
                // 2 is Pattern.CASE_INSENSITIVE
                return str2 != null ? Pattern.compile(str2, 2) : null;
            }
        }
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return compile();
            default:
                return compile();
        }
    }
}
