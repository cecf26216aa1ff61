package login

/** A login form that can also register an account (phone, code and password). */
interface LoginForm : PurchaseFlags
