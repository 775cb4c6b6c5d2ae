package unnamed
data class ChannelModel(val id: Int, val name: String)
