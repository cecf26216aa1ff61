package model

/** A row of the permissions page: the permission's name, its granted state and its texts. */
data class PermissionItem(
    val name: String,
    var status: Int,
    var protectionLevel: Int = 0,
) {
    var rationale: String = ""
    var label: String = ""
}
