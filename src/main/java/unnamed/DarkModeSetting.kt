/*
 * The ordinal is the exchanged code, so reordering the constants changes code().
 */
package unnamed

/**
 * 暗黑模式配置，顺序同flutter的ThemeMode
 */
enum class DarkModeSetting {
    FOLLOW_SYSTEM, LIGHT, DARK;

    /**
     * flutter端发送的编码，即ThemeMode的index
     */
    fun code(): Int = ordinal
}
