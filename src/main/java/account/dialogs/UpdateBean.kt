package account.dialogs

/**
 * 版本更新
 */
data class UpdateBean(
  val content: String
)
