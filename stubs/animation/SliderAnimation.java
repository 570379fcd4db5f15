// Stands in for the image slider's page transform animations.
package animation;

public enum SliderAnimation {
    SIMPLETRANSFORMATION
}
