<?xml version="1.0" encoding="UTF-8"?>
<tileset version="1.2" name="terrain" tilewidth="54" tileheight="54" tilecount="3" columns="3">
 <image source="../../scene/sceneForest/forestTiled.png" width="162" height="54"/>
</tileset>
