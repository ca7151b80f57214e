// Stand-in for the com.kk engine: the vertex buffers' owner. There is no renderer here, so it holds nothing.
package com.kk.opengl.vbo;

public class VertexBufferObjectManager {
}
