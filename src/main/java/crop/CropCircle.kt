package crop

/** The round crop area, in view pixels. */
class CropCircle {
    var centerX: Int = 0
    var centerY: Int = 0
    var radius: Int = 0
}
