/*
 * Layout and timing values for a sliding slot selector: the slot sizes, where the selected slot
 * sits, the spacing, and how many steps a slide takes.
 */
package gartazo;

public class Constant
{
	// 用于滑动选择时的槽宽与高
	static int bigWidth = 220, smallWidth = 90, bigHeight = 60,
			smallHeight = (int) (((float) smallWidth / bigWidth) * bigHeight),
			// 选中槽距离左上角的距离
			selectX = 266 - bigWidth / 2,
			selectY = 160 - bigHeight / 2, span = 10,
			slideSpan = 30;
	// 总共有多少个滑动步数
	static int totalSteps = 10;
	// 每一步的滑动百分比
	static float percentStep = 1F / totalSteps;
	static int timeSpan = 20;
}
