package unnamed

import androidx.lifecycle.ViewModel

class ChannelListResult(@JvmField val kind: Int, @JvmField val channels: List<Any?>)
abstract class ChannelListViewModel : ViewModel()
abstract class ScrollController
