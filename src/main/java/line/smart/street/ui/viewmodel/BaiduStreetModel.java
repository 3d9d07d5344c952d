/*
 * Empty ViewModel that the base screens take as their type argument.
 */
package line.smart.street.ui.viewmodel;

import androidx.lifecycle.ViewModel;

public class BaiduStreetModel extends ViewModel {
}
