/*
 * Inherits all its behaviour from LifetimePurchaseListener, which gives subscription purchases a
 * listener type of their own.
 */
package com.mm.document.scanner.pdf.generator.ui;

import com.mm.document.scanner.pdf.generator.activity.ActivityOCR;

/**
 * The result of a subscription ("subs") purchase started on ActivityOCR: handled as the lifetime
 * purchase's result is.
 */
public final class SubscriptionPurchaseListener extends LifetimePurchaseListener {

    public SubscriptionPurchaseListener(ActivityOCR activity) {
        super(activity);
    }
}
