package account.dialogs

/** A screen that hosts the account-cancellation warning (UnregisterWarningDialog): the settings page. */
interface DialogHost
