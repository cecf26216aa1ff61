package agreement

/** What an AgreementView tells its screen: the box ticked or unticked, a link tapped (0 privacy, 1 service). */
interface AgreementListener {
    fun onCheckedChanged(checked: Boolean)
    fun onLinkClick(index: Int)
}
