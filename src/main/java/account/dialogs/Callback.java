/*
 * Single no-argument action that AgreementTipClickListener runs for type 1.
 */
package account.dialogs;

public interface Callback {
    void run();
}
