package crop

/** How the crop area is drawn over the image: its outline, a dark frame with a round hole, or a square. */
enum class CropShape {
    CIRCLE,
    HOLE,
    SQUARE
}
