/*
 * Holds every chart setting as a public mutable field with an initial value, so a new instance is
 * complete before any XML is applied. AttributeParser overwrites these fields from layout
 * attributes, passing each current value as the fallback. Sizes end up as float pixels and colors
 * as ARGB ints. Several position and style settings are int codes built from hex constants and
 * copied as given. Subclasses add fields for specific chart types.
 */
package app.chart.options;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.wk.chart.enumeration.LineStyle;

/**
 * 配置项
 */
public class ChartOptions {
    //region 全局属性
    /**
     * 主视图高度
     */
    public float mainViewHeight = 400f;
    /**
     * 辅助视图高度
     */
    public float auxiliaryViewHeight = 180f;
    /**
     * 缩略图高度
     */
    public float indexViewHeight = 200f;
    /**
     * 各视图间间隔
     */
    public float viewInterval = 0f;
    /**
     * 图与左侧坐标轴的间隔
     */
    public float leftScrollOffset = 0;
    /**
     * 图与右侧坐标轴的间隔
     */
    public float rightScrollOffset = 0;
    /**
     * 线的宽度
     */
    public float lineWidth = 3;
    /**
     * 默认线的颜色
     */
    public int lineColor = 0x1AFFFFFF;
    /**
     * 坐标轴文本大小
     */
    public float labelSize = 26f;
    /**
     * 标签文本颜色
     */
    public int labelColor = 0xff8c99a6;
    /**
     * 是否显示坐标轴
     */
    public boolean showLabel = false;
    /**
     * 各视图边框宽度
     */
    public float borderWidth = 3;
    /**
     * 各视图边框颜色
     */
    public int borderColor = 0x1AFFFFFF;

    //endregion

    //region 网格

    /**
     * 网格横向切分的数量
     */
    public int gridCount = 4;
    /**
     * 网格线与横坐标值的间距
     */
    public float gridLabelMarginVertical = 0f;
    /**
     * 网格线与纵坐标值的间距
     */
    public float gridScaleLineLength = 10f;
    /**
     * 网格线风格
     */
    public LineStyle gridLineStyle = LineStyle.DOTTED;

    //endregion

    //region 坐标轴

    /**
     * 坐标轴标签与界面边框的间距（横坐标为竖直方向上间距，纵坐标为水平方向上间距）
     */
    public float axisLabelMarginHorizontal = 16;
    /**
     * 坐标轴标签纵向间距
     */
    public float axisLabelMarginVertical = 8;
    /**
     * 坐标轴刻度线长度
     */
    public float axisScaleLineLength = 10;
    /**
     * 是否显示[第一根]坐标轴
     */
    public boolean axisShowFirst = true;
    /**
     * 是否显示[最后一根]坐标轴
     */
    public boolean axisShowLast = true;
    /**
     * 坐标轴标签的位置
     */
    public int axisLabelPosition = (0x003 << 2);
    /**
     * 坐标轴风格
     */
    public LineStyle axisLineStyle = LineStyle.NONE;

    //endregion

    //region 高亮显示

    /**
     * 选中时，坐标轴高亮区域是否自适应宽度
     */
    public boolean axisHighlightAutoWidth = false;
    /**
     * Filled from the axisHighlightLabelAutoSelect boolean attribute and false otherwise; it sits
     * with the other axis highlight settings.
     */
    public boolean axisHighlightLabelAutoSelect = false;


    /**
     * Axis highlight color as an ARGB int. The grid highlight below starts with the same value but
     * is a separate field, so changing one default leaves the other alone.
     */
    public int axisHighlightColor = 0xE6BDD9E6;
    /**
     * 选中时，网格高亮区域是否自适应宽度
     */
    public boolean gridHighlightAutoWidth = false;
    /**
     * Grid counterpart of axisHighlightColor, overwritten by the gridHighlightColor attribute.
     */
    public int gridHighlightColor = 0xE6BDD9E6;
    /**
     * 高亮样式
     */
    public int highLightStyle = 1;

    //endregion

    //region 标记

    /**
     * 标记的圆角半径
     */
    public float markerRadius = 0;
    /**
     * 标记内文本与边框的纵向间距
     */
    public float markerPaddingVertical = 5;
    /**
     * 标记内文本与边框的横向间距
     */
    public float markerPaddingHorizontal = 10;
    /**
     * 标记的边框宽度
     */
    public float markerBorderWidth = 3;
    /**
     * 标记的边框颜色
     */
    public int markerBorderColor = 0xff4d6370;
    /**
     * 标记内文本字号
     */
    public float markerTextSize = 26;
    /**
     * 标记内文本颜色
     */
    public int markerTextColor = Color.WHITE;
    /**
     * 样式
     */
    public Paint.Style markerStyle = Paint.Style.FILL_AND_STROKE;

    //region 标记尺

    /**
     * 坐标轴刻度标签的显示位置
     */
    public int axisMarkerPosition = 0x000;
    /**
     * 网格刻度标签的显示位置
     */
    public int gridMarkerPosition = (0x810 | 0x004 << 2);

    //endregion

    //endregion

    //region 指示器

    /**
     * 指示器内Padding
     * <p>
     * ｜($)---------| ? |-----------($)｜ 图中空白为其所指的padding
     */
    public float selectorPadding = 16;
    /**
     * 指示器左右margin
     * <p>
     * $----...--|   |--...----$ 图中空白为其所指的margin
     */
    public float selectorMarginHorizontal = 16f;
    /**
     * 指示器上下margin
     * <p>
     * ｜================| | |
     * $=========================$  $为其所指的margin
     * |=================| |
     */
    public float selectorMarginVertical = 40f;
    /**
     * 指示器纵向间隔
     */
    public float selectorIntervalVertical = 16f;
    /**
     * 指示器横向间隔
     */
    public float selectorIntervalHorizontal = 50f;
    /**
     * 指示器圆角半径
     */
    public float selectorRadius = 5;
    /**
     * 指示器边框宽度
     */
    public float selectorBorderWidth = 3;
    /**
     * 指示器边框颜色
     */
    public int selectorBorderColor = 0x55bdd9e6;
    /**
     * 指示器背景颜色
     */
    public int selectorBackgroundColor = 0xe625383f;
    /**
     * 标签颜色
     */
    public int selectorLabelColor = 0xffbdd9e6;
    /**
     * 值颜色
     */
    public int selectorValueColor = 0xffbdd9e6;
    /**
     * 标签尺寸
     */
    public float selectorLabelSize = 26;
    /**
     * 值尺寸
     */
    public float selectorValueSize = 26;

    //endregion

    //region 缩略图

    /**
     * 缩略图文字大小
     */
    public float indexTextSize = 26f;
    /**
     * Horizontal margin of the index text, 0 by default. Like the two fields after it, it is set
     * from a dimension attribute, so its values are pixels.
     */
    public float indexTextMarginHorizontal = 0f;
    /**
     * Vertical margin of the index text, 8 pixels unless the layout sets indexTextMarginVertical.
     */
    public float indexTextMarginVertical = 8f;
    /**
     * Index text interval in pixels, 16 by default, read from indexTextInterval.
     */
    public float indexTextInterval = 16f;
    /**
     * 是否默认显示最后一项
     */
    public boolean defaultShowLastItem = true;
    /**
     * Index label position as a raw int code; AttributeParser stores the indexLabelPosition
     * attribute without decoding it.
     */
    public int indexLabelPosition = 0x806;

    //endregion

    //region 十字光标

    /**
     * 十字光标标签文字背景颜色
     */
    public int cursorBackgroundColor = 0xff426de3;
    /**
     * 十字光标线颜色
     */
    public int foldedCursorLineColor = 0xff426de3;
    /**
     * 十字光标文字颜色
     */
    public int foldedCursorTextColor = Color.WHITE;
    /**
     * 十字光标线颜色
     */
    public int spreadCursorLineColor = 0xff426de3;
    /**
     * 十字光标文字颜色
     */
    public int spreadCursorTextColor = Color.WHITE;
    /**
     * 十字光标标签边筐颜色
     */
    public int spreadCursorBorderColor = 0xff426de3;
    /**
     * 十字光标标签边筐线宽度
     */
    public float spreadCursorBorderWidth = 3;
    /**
     * 十字光标标签边筐半径
     */
    public float spreadCursorRadius = 10;
    /**
     * 十字光标标签内横向Padding
     */
    public float spreadCursorPaddingHorizontal = 10;
    /**
     * 十字光标标签内纵向Padding
     */
    public float spreadCursorPaddingVertical = 6;
    /**
     * 光标底部三角形宽
     */
    public float spreadTriangleWidth = 10;
    /**
     * 光标底部三角形高
     */
    public float spreadTriangleHeight = 10;

    //endregion

    //region 蜡烛图

    /**
     * 上涨颜色
     */
    public int increasingColor = 0xFF53BE56;
    /**
     * 下降颜色
     */
    public int decreasingColor = 0xFFEA5F4E;
    /**
     * 使用深色配色方案时，深色的透明度（取值范围0～1）
     */
    public float darkColorAlpha = 1;
    /**
     * 渐变方案时的起始颜色Alpha
     */
    public float shaderBeginColorAlpha = 0.35f;
    /**
     * 渐变方案时的终止颜色Alpha
     */
    public float shaderEndColorAlpha = 0.05f;
    /**
     * 上涨Bar样式
     */
    public Paint.Style increasingStyle = Paint.Style.FILL;
    /**
     * 下跌Bar样式
     */
    public Paint.Style decreasingStyle = Paint.Style.STROKE;

    //endregion

    //region 滚动缩放

    /**
     * 是否可滚动
     */
    public boolean canScroll = true;

    /**
     * bar边框线宽
     */
    public float pointBorderWidth = 3;
    /**
     * bar间隔
     */
    public float pointSpace = 8f;
    /**
     * bar宽度，不包括间隔
     */
    public float pointWidth = 28;

    //endregion

    //region Y极值文本

    public float extremumLabelMarginVerticalPlaceholder = 20f;
    /**
     * 最大缩放倍率
     */
    public float maxScale = 10;
    /**
     * 最小缩放比
     */
    public float minScale = 6;
    /**
     * 当前缩放比
     */
    public float currentScale = 1.6f;

    /**
     * Y值标签与界面左右边框的间距
     */
    public float extremumLabelMarginHorizontal = 16f;
    /**
     * Y值标签与界面上下边框的间距
     */
    public float extremumLabelMarginVertical = 8f;
    /**
     * Y值标签的位置
     */
    public int extremumLabelPosition = 0x808;
    /**
     * 蜡烛最高、最低标签文字字号
     */
    public float candleExtremumLabelSize = 26f;
    /**
     * 蜡烛最高、最低标签文字颜色
     */
    public int candleExtremumLabelColor = 0xff666666;
    /**
     * Y坐标极值标签图案
     */
    public Drawable extremumTagDrawable = null;
    /**
     * Y值极值图案宽度
     */
    public float extremumTagDrawableWidth = 0;
    /**
     * Y值极值图案高度
     */
    public float extremumTagDrawableHeight = 0;
    /**
     * Y坐标极值标签图案与文字间的间距
     */
    public float extremumTagDrawableMarginVertical = 10f;
    /**
     * 极值标签显示方式
     */
    public int extremumTagDrawableVisible = 0x2;

    //endregion

    //region 其他
    /**
     * 中心线颜色
     */
    public int centerLineColor = 0x1AFFFFFF;
    /**
     * 指标曲线下标记圆颜色
     */
    public int indexTagColor = 0xffff9f00;
    //endregion

    //region 水印

    public float waterMarkingWidth = 0;
    /**
     * Both watermark dimensions start at 0 and take pixel values from dimension attributes.
     */
    public float waterMarkingHeight = 0;
    /**
     * Horizontal and vertical watermark margins also start at 0.
     */
    public float waterMarkingMarginHorizontal = 0;
    public float waterMarkingMarginVertical = 0;
    /**
     * Null until a drawable is assigned; AttributeParser replaces it only when the
     * waterMarkingDrawable attribute is present.
     */
    public Drawable waterMarkingDrawable = null;
    /**
     * Position code computed by a shift: 0x6 << 8 is 0x600, or 1536. The parser copies the
     * attribute's int straight into this field.
     */
    public int waterMarkingPosition = 0x6 << 8;

    //endregion

    //region 闪烁点
    public float breathingLampRadius = 5f;
    /**
     * Breathing lamp color as an ARGB int, white unless the breathingLampColor attribute is set.
     */
    public int breathingLampColor = Color.WHITE;
    /**
     * 自动闪烁的时间间隔
     */
    public int breathingLampAutoTwinkleInterval = 1100;
    //endregion

    //region 标记点相关属性
    /**
     * 标记点文字纵向间距
     */
    public float markerPointTextMarginVertical=8f;
    /**
     * 标记点文字横向间距
     */
    public float markerPointTextMarginHorizontal=12f;
    /**
     * Minimum margin for marker points, 2 pixels by default.
     */
    public float markerPointMinMargin=2f;
    /**
     * Marker point line width, 2 pixels by default.
     */
    public float markerPointLineWidth=2f;
    /**
     * Default marker point line length, 20 pixels.
     */
    public float markerPointLineDefaultLength=20f;
    /**
     * Marker point joint radius, 8 pixels.
     */
    public float markerPointJointRadius=8f;
    /**
     * Marker point joint margin, 6 pixels.
     */
    public float markerPointJointMargin=6f;
    /**
     * Marker point text size in pixels; an sp value in XML is converted by getDimension.
     */
    public float markerPointTextSize=20f;
    public int markerPointTextColor=Color.WHITE;
    /**
     * markerPointColorB, markerPointColorS and markerPointColorT are three separate ARGB colors,
     * each read from the attribute of the same name.
     */
    public int markerPointColorB=0xff33d46c;
    public int markerPointColorS=0xfffb5958;
    public int markerPointColorT=0xff27bcc4;
    //endregion

    //region 加载中：文字
    public float loadingTextSize=26f;
    /**
     * The loading text size defaults to 26 pixels and the color to white.
     */
    public int loadingTextColor=Color.WHITE;
    /**
     * Replaced only by a non-empty loadingText attribute, so this text is kept when the layout
     * gives none or an empty string.
     */
    public String loadingText="Loading...";
    //endregion

    //region 图表无数据：文字
    public float errorTextSize=26f;
    /**
     * The error text size and color follow the same pattern as the loading text.
     */
    public int errorTextColor=Color.WHITE;
    /**
     * Kept unless the errorText attribute is non-empty.
     */
    public String errorText="Empty";
    //endregion

    public Context context;

    public ChartOptions(@NonNull Context context) {
        this.context = context;
    }
}
