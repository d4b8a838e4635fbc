/*
 * Shows a level chooser for the scripture mastery game: a title, an options button and three level
 * buttons stacked in one centered column. The scene is built in onLoadScene, which reads fonts and
 * texture regions from ResourceManager after loading the menu resources, so that call has to come
 * first. Each level button plays the click sound unless OptionsLayer reports muted, then asks
 * SceneManager to show a new scene built with standard_works, the number given to the int
 * constructor. The show, hide and unload hooks hold no logic.
 */
package com.solvelin.ldsgames_spa;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.text.Text;

public class ScriptureMasteryGameHintsMenu extends ManagedMenuScene {

    /**
     * Shared instance built with the no-argument constructor; the buttons in
     * ScriptureMasteryGameMenu do not use it and create fresh instances through the int
     * constructor instead.
     */
    private static final ScriptureMasteryGameHintsMenu INSTANCE = new ScriptureMasteryGameHintsMenu();

    public static ScriptureMasteryGameHintsMenu getInstance() {
        return INSTANCE;
    }

    private Text TitleText;

    private ButtonSprite OptionsButton;
    private ButtonSprite SeminaryButton;
    private ButtonSprite MissionaryButton;
    private ButtonSprite ReviewButton;

    /**
     * Set only by the int constructor and passed unchanged to every scene the level buttons open;
     * ScriptureMasteryGameMenu supplies 1, 2, 4 or 5.
     */
    private int standard_works;

    public ScriptureMasteryGameHintsMenu (int game) {
        super();
        standard_works = game;
    }

    public ScriptureMasteryGameHintsMenu() {
        super();

        // These flags bind a touch to whatever received its down event, so the following move and
        // up events reach that same listener or button even if the finger slides off it.
        this.setOnSceneTouchListenerBindingOnActionDownEnabled(true);
        this.setTouchAreaBindingOnActionDownEnabled(true);
        this.setTouchAreaBindingOnActionMoveEnabled(true);
    }

    @Override
    public Scene onLoadingScreenLoadAndShown() {
        return null;
    }

    @Override
    public void onLoadingScreenUnloadAndHidden() {
    }

    @Override
    public void onLoadScene() {
        // Has to run before any sprite below is made, because every font and texture region used
        // here is read from ResourceManager.
        ResourceManager.loadMenuResources();

        this.setBackground(new Background(0, 0, 0));

        TitleText = new Text(
                0,
                0,
                ResourceManager.fontGeorgia32Yellow,
                "Seleccione un Nivel de Dominio de las Escrituras",
                ResourceManager.getInstance().engine.getVertexBufferObjectManager());
        // The text is created at 0,0 first so its width can be measured; subtracting half that
        // width from half the camera width centers it, and y is one eleventh of the camera height.
        TitleText.setPosition(
                (ResourceManager.getInstance().cameraWidth / 2) - (TitleText.getWidth() / 2),
                ResourceManager.getInstance().cameraHeight / 11);
        // AndEngine colors take floats from 0 to 1, so each 0 to 255 channel value is divided by
        // 255.
        TitleText.setColor(242f / 255f, 214f / 255f, 75f / 255f);

        this.attachChild(TitleText);

        // Frames 0 and 1 of the options region are the normal and pressed images; y is
        // cameraHeight minus (frame height + 25), e.g. 480 - (64 + 25) = 391.
        OptionsButton = new ButtonSprite(
                25,
                ResourceManager.getInstance().cameraHeight -
                        (ResourceManager.optionsButtonTextureRegion.getTextureRegion(0).getHeight() + 25),
                ResourceManager.optionsButtonTextureRegion.getTextureRegion(0),
                ResourceManager.optionsButtonTextureRegion.getTextureRegion(1),
                ResourceManager.getInstance().engine.getVertexBufferObjectManager());
        this.attachChild(OptionsButton);
        OptionsButton.setOnClickListener(new ButtonSprite.OnClickListener() {

            @Override
            public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Only the sound depends on the mute state; the navigation below happens either
                // way.
                if(!OptionsLayer.getInstance().isMuted()) {
                    ResourceManager.clickSound.play();
                }
                SceneManager.getInstance().showOptionsLayer(false);
            }
        });
        // Attaching only draws the sprite; registering the touch area is what lets clicks reach
        // the listener.
        this.registerTouchArea(OptionsButton);

        // Level buttons pass the same frame as both normal and pressed image, so pressing changes
        // nothing on screen; rows sit at 4, 6 and 8 elevenths of the height, e.g. 320, 480 and 640
        // for a height of 880.
        SeminaryButton = new ButtonSprite(
                (ResourceManager.getInstance().cameraWidth / 2) - (ResourceManager.scriptureMasteryLevelButtonTextureRegion.getTextureRegion(0).getWidth() / 2),
                ResourceManager.getInstance().cameraHeight / 11 * 4,
                ResourceManager.scriptureMasteryLevelButtonTextureRegion.getTextureRegion(0),
                ResourceManager.scriptureMasteryLevelButtonTextureRegion.getTextureRegion(0),
                ResourceManager.getInstance().engine.getVertexBufferObjectManager()
        );
        this.attachChild(SeminaryButton);
        SeminaryButton.setOnClickListener(new ButtonSprite.OnClickListener() {
            @Override
            public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(!OptionsLayer.getInstance().isMuted()) {
                    ResourceManager.clickSound.play();
                }
                // A new game scene is made on every click, carrying standard_works and 1 as its
                // second argument; MissionaryButton passes 2 instead.
                SceneManager.getInstance().showScene(new ScriptureMasteryGame(standard_works , 1));

            }
        });
        this.registerTouchArea(SeminaryButton);

        MissionaryButton = new ButtonSprite(
                (ResourceManager.getInstance().cameraWidth / 2) - (ResourceManager.scriptureMasteryLevelButtonTextureRegion.getTextureRegion(1).getWidth() / 2),
                ResourceManager.getInstance().cameraHeight / 11 * 6,
                ResourceManager.scriptureMasteryLevelButtonTextureRegion.getTextureRegion(1),
                ResourceManager.scriptureMasteryLevelButtonTextureRegion.getTextureRegion(1),
                ResourceManager.getInstance().engine.getVertexBufferObjectManager()
        );
        this.attachChild(MissionaryButton);
        MissionaryButton.setOnClickListener(new ButtonSprite.OnClickListener() {
            @Override
            public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(!OptionsLayer.getInstance().isMuted()) {
                    ResourceManager.clickSound.play();
                }
                SceneManager.getInstance().showScene(new ScriptureMasteryGame(standard_works, 2));

            }
        });
        this.registerTouchArea(MissionaryButton);

        // Uses frame 3 of the level region for both states, centered by the same half-width
        // subtraction as the other level buttons.
        ReviewButton = new ButtonSprite(
                (ResourceManager.getInstance().cameraWidth / 2) - (ResourceManager.scriptureMasteryLevelButtonTextureRegion.getTextureRegion(3).getWidth() / 2),
                ResourceManager.getInstance().cameraHeight / 11 * 8,
                ResourceManager.scriptureMasteryLevelButtonTextureRegion.getTextureRegion(3),
                ResourceManager.scriptureMasteryLevelButtonTextureRegion.getTextureRegion(3),
                ResourceManager.getInstance().engine.getVertexBufferObjectManager()
        );
        this.attachChild(ReviewButton);
        ReviewButton.setOnClickListener(new ButtonSprite.OnClickListener() {
            @Override
            public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if(!OptionsLayer.getInstance().isMuted()) {
                    ResourceManager.clickSound.play();
                }
                // The review scene receives only standard_works, with no level number.
                SceneManager.getInstance().showScene(new ScriptureMasteryReview(standard_works));

            }
        });
        this.registerTouchArea(ReviewButton);
    }

    @Override
    public void onShowScene() {

    }

    @Override
    public void onHideScene() {

    }

    @Override
    public void onUnloadScene() {
    }
}
