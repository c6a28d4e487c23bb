/*
 * Adds nothing to BaseViewModel and only fixes its binding type to ActivityMartinStrategyBinding.
 */
package com.elmevex.royalq.ui.strategy.vm

import com.elmevex.royalq.databinding.ActivityMartinStrategyBinding
import com.elmevex.royalq.ui.base.BaseViewModel

class MartinStrategyActivityViewModel : BaseViewModel<ActivityMartinStrategyBinding>() {

}
